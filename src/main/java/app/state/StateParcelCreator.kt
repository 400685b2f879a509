package app.state

import android.os.Parcel
import android.os.Parcelable

/** Parcel creator of the snapshot states; kind 0 (the only one) reads a float state back from its value. */
class StateParcelCreator(@JvmField val kind: Int) : Parcelable.Creator<MutableFloatStateImpl> {
    override fun createFromParcel(parcel: Parcel): MutableFloatStateImpl = MutableFloatStateImpl(parcel.readFloat())

    override fun newArray(size: Int): Array<MutableFloatStateImpl?> = arrayOfNulls(size)
}
