/*
 * Implements a snapshot-aware mutable Float state for Compose. Values live in a chain of
 * FloatStateRecord objects headed by next. Reads pick the record visible in the current snapshot.
 * Writes update a writable record under the snapshot lock and then notify the snapshot system. A
 * write equal to the current value is skipped, and conflicting snapshot changes merge only when
 * both sides hold the same value. The state is written to a Parcel as its current float.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.state

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.snapshots.SnapshotMutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.StateObject
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.runtime.snapshots.StateRecord
import androidx.compose.runtime.snapshots.current
import androidx.compose.runtime.snapshots.currentSnapshot
import androidx.compose.runtime.snapshots.lock
import androidx.compose.runtime.snapshots.notifyWrite
import androidx.compose.runtime.snapshots.overwritableRecord
import androidx.compose.runtime.snapshots.readable
import androidx.compose.runtime.structuralEqualityPolicy

class MutableFloatStateImpl(
    value: Float,
) : StateObjectImpl(),
    StateObject,
    Parcelable,
    MutableFloatState,
    SnapshotMutableState<Float> {
    @JvmField
    var next: FloatStateRecord

    init {
        next =
            FloatStateRecord(value).also {
                // Created inside a snapshot: chain a second record with snapshot id 1.
                if (Snapshot.isInSnapshot) {
                    (it as StateRecord).next = FloatStateRecord(value).also { record -> (record as StateRecord).snapshotId = 1 }
                }
            }
    }

    override val firstStateRecord: StateRecord
        get() = next

    /**
     * The snapshot system calls this to put a new record at the head of the chain; the cast
     * requires every record to be a FloatStateRecord.
     */
    override fun prependStateRecord(value: StateRecord) {
        next = value as FloatStateRecord
    }

    override val policy: SnapshotMutationPolicy<Float>
        get() = structuralEqualityPolicy()

    override var value: Float
        get() = floatValue
        set(value) {
            floatValue = value
        }

    /**
     * Writing the value already current returns without taking the lock or notifying, for example
     * setting 1.5f over 1.5f.
     */
    override var floatValue: Float
        get() = (next.readable(this)).value
        set(value) {
            val currentRecord = current(next)
            if (currentRecord.value != value) {
                val current1 = next
                val snapshot: Snapshot
                // The snapshot lookup and the record overwrite happen under one lock, so no other
                // thread can change the records between choosing and writing; notifyWrite runs
                // after the lock is released.
                synchronized(lock) {
                    snapshot = currentSnapshot()
                    current1.overwritableRecord(this, snapshot, currentRecord).value = value
                }
                notifyWrite(snapshot, this)
            }
        }

    override fun component1(): Float = floatValue

    /**
     * Returning a setter lambda lets callers destructure the state as a value and a setter pair.
     */
    override fun component2(): (Float) -> Unit = { floatValue = it }

    override fun toString(): String =
        "MutableFloatState(value=${current(next).value})@${hashCode()}"

    override fun describeContents(): Int = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // Only the current float is written and the flags are ignored; rebuilding the object is
        // left to CREATOR.
        parcel.writeFloat(floatValue)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MutableFloatStateImpl> = StateParcelCreator(0)
    }

    override fun mergeRecords(
        previous: StateRecord,
        current: StateRecord,
        applied: StateRecord,
    ): StateRecord? {
        // Conflicting writes merge only when both stored the same float: 2f against 2f keeps
        // current, while 2f against 3f returns null, which makes applying the snapshot fail.
        return if ((current as FloatStateRecord).value == (applied as FloatStateRecord).value) {
            current
        } else {
            null
        }
    }
}
