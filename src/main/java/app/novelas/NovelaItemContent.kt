/*
 * Lays out one lazy-list item by forwarding the subscription flag and the action callback to the
 * shared action chip.
 */
package app.novelas

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.ui.screens.AppComposables

@Composable
fun LazyItemScope.NovelaItemContent(
    subscribed: Boolean,
    onAction: () -> Unit,
) {
    AppComposables.ActionChip(
        subscribed = subscribed,
        onAction = onAction,
    )
}
