package app.screens

/**
 * Runs s.f0_2.e on the scope with a start handler, two end handlers and one drag handler, which
 * share stage, input, onStart and threshold.
 */
class ScrollRevealJob(
    val stage: Function0<*>,
    val input: Function1<*, *>,
    val onStart: Function1<*, *>,
    val threshold: Float,
    val index: Int
) : suspend (t1.c0_2) -> Unit {
    override suspend fun invoke(scope: t1.c0_2) {
        // Index 0 uses handler variants 0 and 1. Any other index uses 1, 2 and 3, and both
        // branches differ only in these.
        when (index) {
            0 -> s.f0_2.e(
                scope, DragStartHandler(stage, input, scope, 0),
                DragEndHandler(onStart, threshold, 0),
                DragEndHandler(onStart, threshold, 1),
                DragHandler(input, scope, 0)
            )
            else -> s.f0_2.e(
                scope, DragStartHandler(stage, input, scope, 1),
                DragEndHandler(onStart, threshold, 2),
                DragEndHandler(onStart, threshold, 3),
                DragHandler(input, scope, 1)
            )
        }
    }
}
