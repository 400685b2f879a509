package app.store

import androidx.compose.runtime.Composable
import app.common.SubscriptionState
import app.ui.home.HomeScreens

/** The upgrade prompt for [title] with the counts of [state]; subscribing calls [onSubscribe]. */
@Composable
fun SubscriptionScreen(title: String, onSubscribe: () -> Unit, onBack: () -> Unit, state: SubscriptionState) {
    HomeScreens.upgradePrompt(title, state.freeEpisodes, state.remaining, onSubscribe, onBack)
}
