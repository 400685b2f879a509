package app.catalog

import androidx.compose.runtime.Composable

// The home body (RetryableContent): its callback types and the actions of its error bar and promo.

typealias ComposableAction = () -> Unit
typealias ComposableFunction1 = (Any?) -> Unit
typealias ComposableFunction2 = (Any?, Int) -> Unit
typealias ItemContentFunction = @Composable (Any?) -> Unit

/** Kind 0 loads the home again (the error bar); kind 1 dismisses the promo. */
class RetryLambda(private val viewModel: HomeViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) viewModel.loadContent() else viewModel.clearError()
    }
}

/**
 * The promo's play button: the promo goes away, then a curta opens through [onPlay] (its id, episode
 * 1), a dorama through [onOpen] (its StoreItem).
 */
class PromoAction(
    private val promo: HomeSpotlight,
    private val onOpen: ComposableFunction1,
    private val viewModel: HomeViewModel,
    private val onPlay: ComposableFunction2,
) : () -> Unit {
    override fun invoke() {
        viewModel.clearError()
        if (promo.shortId != null) onPlay(promo.shortId, 1) else promo.dorama?.let(onOpen)
    }
}
