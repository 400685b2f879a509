package app.ui.detail2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

/** Requests focus on [focusRequester] after a short focus-transition delay when [enabled] and [action] is set. */
@Composable
fun DelayedAction(
    enabled: Boolean,
    action: (() -> Unit)?,
    focusRequester: FocusRequester,
) = LaunchedEffect(enabled) {
    // Keyed only on enabled, so a new action alone does not restart this.
    if (!enabled || action == null) return@LaunchedEffect
    delay(250)
    // A failed focus request is ignored.
    runCatching { focusRequester.requestFocus() }
}
