/*
 * Draws a full-size box that shows one of three bodies chosen from the current HomeUiState, then
 * overlays a promo banner when the state holds one. Reading stateHolder.value inside invoke means
 * each state change recomposes the choice. The list body passes the callbacks and the view model
 * to StoreListContent, which serves as the LazyColumn's content.
 */
package app.catalog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import com.doramasbr.tv.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.catalog.StoreListContent as RetryableLambda
import app.ui.home.HomeScreens.Companion.appTopBar
import app.ui.home.HomeScreens.Companion.heroBanner
import app.ui.home.HomeScreens.Companion.spacerSection

class RetryableContent(val showRetry: Boolean, val retryState: HomeViewModel, val paddingStart: Dp, val paddingEnd: Dp, val expanded: Boolean, val onRetry: ComposableFunction1, val onDismiss: ComposableAction, val onAction: ComposableAction, val stateHolder: MutableState<HomeUiState>, val errorAction: ComposableFunction1, val retryContent: ComposableFunction2, val itemContent: ItemContentFunction, val header: ComposableFunction1, val footer: ComposableFunction1, val placeholder: ComposableFunction1) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.fillMaxSize()
        Box(modifier, Alignment.TopStart) {
            // When showRetry is false, loading and error are both ignored and the list is always
            // drawn.
            if (stateHolder.value.loading && showRetry) {
                spacerSection()
            } else if (stateHolder.value.error == null || !showRetry) {
                // PaddingValues takes start, top, end and bottom, so paddingStart pads both sides
                // and paddingEnd pads top and bottom; expanded widens the item spacing from 18dp
                // to 26dp.
                LazyColumn(modifier, contentPadding = PaddingValues(paddingStart, paddingEnd, paddingStart, paddingEnd), verticalArrangement = Arrangement.spacedBy((if (expanded) 26 else 18).dp), content = RetryableLambda(expanded, onRetry, onDismiss, onAction, stateHolder, errorAction, retryContent, itemContent, retryState, header, footer, placeholder))
            } else {
                appTopBar(stringResource(R.string.error_generic), RetryLambda(retryState, 0))
            }

            // The banner is drawn after the body in the same Box, so it sits on top of whichever
            // body was chosen.
            val promo = stateHolder.value.promo
            if (promo != null) {
                heroBanner(promo, PromoAction(promo, errorAction, retryState, retryContent), RetryLambda(retryState, 1))
            }
        }
    }
}
