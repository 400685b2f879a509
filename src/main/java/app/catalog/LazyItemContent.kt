package app.catalog

import androidx.compose.runtime.Composable
import app.screens.ComposeLambda

class LazyItemContent(val index: Int, val state: ItemState, val content: ComposableFunction1) : ItemContentFunction {
    @Composable
    override fun invoke(scope: w.b_2) {
        // The index is offset by two; state and content pass through unchanged.
        qualityGate(index + 2, ComposeLambda(3, state, content))
    }
}
