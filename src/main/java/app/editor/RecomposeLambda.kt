/*
 * Passes state, force and composer to c0.c1_2.h with the lowest bit of changed set;
 * currentRevision is unused.
 */
package app.editor

class RecomposeLambda(
    val state: g0.k0_2,
    val force: Boolean,
    val changed: Int
) : (p0.p_2, Int) -> Unit {
    override fun invoke(composer: p0.p_2, currentRevision: Int): Unit {
        val arg = p0.d_2.Y(changed or 1)
        c0.c1_2.h(state, force, composer, arg)
    }
}
