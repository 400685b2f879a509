/*
 * Forwards the stored values and the composer to c0.c1_2.b, with the lowest bit of changed set
 * before it passes through p0.d_2.Y; currentRevision is unused.
 */
package app.editor

class ComposeLambdaWithArgs(
    val name: String,
    val scope: b1.q_2,
    val handle: i2.i0,
    val callback: Function1<*, *>,
    val index: Int,
    val enabled: Boolean,
    val width: Int,
    val height: Int,
    val changed: Int,
    val flags: Int
) : (p0.p_2, Int) -> Unit {
    override fun invoke(composer: p0.p_2, currentRevision: Int): Unit {
        val arg = p0.d_2.Y(changed or 1)
        c0.c1_2.b(name, scope, handle, callback, index, enabled, width, height, composer, arg, flags)
    }
}
