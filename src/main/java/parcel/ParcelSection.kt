package parcel

import android.os.Parcel
import android.util.SparseIntArray
import collection.Slot

/** Parcel sections where every field is written as its byte length followed by its id. */
class ParcelSection(
    private val parcel: Parcel,
    private val startPosition: Int,
    private val endPosition: Int,
    private val indent: String,
    first: Slot,
    second: Slot,
    third: Slot,
) : AbstractParcelWriter(first, second, third) {
    constructor(parcel: Parcel) : this(
        parcel,
        parcel.dataPosition(),
        parcel.dataSize(),
        "",
        Slot(0),
        Slot(0),
        Slot(0),
    )

    private val offsets = SparseIntArray()
    private var openKey = -1
    private var nextKey = -1
    private var position = startPosition

    override fun nested(): ParcelSection =
        ParcelSection(
            parcel,
            parcel.dataPosition(),
            if (position == startPosition) endPosition else position,
            "$indent  ",
            first,
            second,
            third,
        )

    override fun seek(i: Int): Boolean {
        while (position < endPosition) {
            if (nextKey == i) return true
            // Ids are compared as decimal strings, so entries must be in string order of their ids
            // (for example 10 before 2). Once the current id sorts after the id being sought, that
            // id cannot appear further on.
            if (nextKey.toString().compareTo(i.toString()) > 0) return false
            parcel.setDataPosition(position)
            // The stored length is counted from the entry's own length int, so adding it moves
            // position to the next entry's header.
            // A length of 0 is the last entry's placeholder, so that entry runs to the section end.
            val length = parcel.readInt()
            position = if (length == 0) endPosition else position + length
            nextKey = parcel.readInt()
        }
        return nextKey == i
    }

    override fun beginEntry(i: Int) {
        // Backfill the length of the entry that is still open
        if (openKey >= 0) {
            val start = offsets.get(openKey)
            val end = parcel.dataPosition()
            parcel.setDataPosition(start)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }
        openKey = i
        offsets.put(i, parcel.dataPosition())
        // This 0 is a placeholder length. The next beginEntry overwrites it once this entry's end
        // is known.
        parcel.writeInt(0)
        parcel.writeInt(i)
    }
}
