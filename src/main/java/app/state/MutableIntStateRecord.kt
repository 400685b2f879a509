/*
 * Snapshot record holding one Int. assign copies the value from another record of this type, and
 * create returns a new record with the same value.
 */
package app.state

import androidx.compose.runtime.snapshots.StateRecord

class MutableIntStateRecord(@JvmField var value: Int) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as MutableIntStateRecord).value
    }

    override fun create(): StateRecord = MutableIntStateRecord(value)
}
