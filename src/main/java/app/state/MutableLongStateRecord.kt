/*
 * Snapshot record holding one Long. assign copies from another record of this type, and create
 * returns a fresh record carrying the same value.
 */
package app.state

import androidx.compose.runtime.snapshots.StateRecord

class MutableLongStateRecord(@JvmField var value: Long) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as MutableLongStateRecord).value
    }

    override fun create(): StateRecord = MutableLongStateRecord(this.value)
}
