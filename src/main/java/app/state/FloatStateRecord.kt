package app.state

import androidx.compose.runtime.snapshots.StateRecord

/**
 * Float version of the Int record; create copies the current value.
 */
class FloatStateRecord(@JvmField var value: Float) : StateRecord() {
    override fun assign(value: StateRecord) {
        this.value = (value as FloatStateRecord).value
    }

    override fun create(): StateRecord = FloatStateRecord(value)
}
