package app.shorts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/**
 * Esconde o elemento após 3 segundos quando está visível e ativo, não está carregando e o menu está fechado.
 */
@Composable
internal fun SubtitleAutoHide(
    enabled: Boolean,
    loading: Boolean,
    visible: MutableState<Boolean>,
    menuOpen: MutableState<Boolean>,
) {
    // Any key change cancels the pending delay, so the 3-second countdown restarts once all
    // conditions hold again.
    LaunchedEffect(visible.value, enabled, loading, menuOpen.value) {
        if (visible.value && enabled && !loading && !menuOpen.value) {
            delay(3000)
            visible.value = false
        }
    }
}
