package app.player

/** `graphicsLayer` block that applies [alpha] to the layer. */
class AlphaLayerLambda(val alpha: Float) : Function1<i1.o0_2, Unit> {
    /**
     * The alpha is captured once at construction, so changing it needs a new instance.
     */
    override fun invoke(scope: i1.o0_2) {
        scope.b(alpha)
    }
}
