package app.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.screens.ComposeLambda
import app.ui.home.HomeScreens.Companion.qualityGate

/** One trilha row of the home list, revealed after a delay that grows with its position. */
class LazyItemContent(val index: Int, val state: HomeTrilha, val content: Function1<*, *>) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The index is offset by two; state and content pass through unchanged.
        qualityGate(index + 2) { ComposeLambda(3, state, content)() }
    }
}
