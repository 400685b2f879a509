package legacy.textinput

import androidx.compose.ui.text.input.ImeAction
import kotlin.jvm.internal.Lambda

/** Three single-argument consumers sharing one class; [kind] picks the one that runs. */
class LongSink(arity: Int, val kind: Int) : Lambda<Unit>(arity), (Any?) -> Unit {

    /**
     * Only the cast in each branch runs and its result is discarded; an argument of the wrong type
     * throws ClassCastException.
     */
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> (p1 as Number).toLong()
            1 -> p1 as List<*>
            else -> p1 as ImeAction
        }
    }

    companion object {
        @JvmField
        val longSink = LongSink(1, 0)

        @JvmField
        val listSink = LongSink(1, 1)

        @JvmField
        val nodeSink = LongSink(1, 2)
    }
}
