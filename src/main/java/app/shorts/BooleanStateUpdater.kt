package app.shorts

import androidx.compose.runtime.MutableState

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
): (i2.f0_2) -> Unit = { result ->
    if (!loadDetails.value && result.d()) {
        detail.value = true
    }
}
