package app.player

/** `graphicsLayer` block that applies [alpha] to the layer. */
class AlphaLayerLambda(val alpha: Float) : Function1<androidx.compose.ui.graphics.GraphicsLayerScope, Unit> {
    /**
     * The alpha is captured once at construction, so changing it needs a new instance.
     */
    override fun invoke(scope: androidx.compose.ui.graphics.GraphicsLayerScope) {
        scope.alpha = alpha
    }
}
