/*
 * Builds two callbacks over the same pair of flags: one copies a boolean into loadDetails and
 * latches detail on true, the other latches detail on focus while loadDetails is false.
 */
package app.shorts

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

internal fun BooleanStateUpdater(
    loadDetails: MutableState<Boolean>,
    detail: MutableState<Boolean>,
): (Boolean) -> Unit = { value ->
    loadDetails.value = value
    if (value) {
        detail.value = true
    }
}

internal fun ResultStateUpdater(
    loadDetails: MutableState<Boolean>,
    detail: MutableState<Boolean>,
): (FocusState) -> Unit = { result ->
    if (!loadDetails.value && result.isFocused) {
        detail.value = true
    }
}
