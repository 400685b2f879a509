/*
 * Closes a language menu after applying the tapped language code, with mode choosing subtitles or
 * audio. Mode 0 records a manual subtitle choice on the view model, applies it and mirrors it into
 * the UI state. Any other mode switches the audio track of the current episode and keeps the
 * playback position. In both modes the menu closes even when nothing changes.
 */
package app.shorts

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.update

class SearchLanguageAction(
    private val viewModel: ShortsViewModel,
    private val menuOpen: MutableState<Boolean>,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(code: Any?) {
        when (mode) {
            0 -> {
                val lang = code as String?
                val viewModel = this.viewModel
                // The manual flag and the selection are set before applySubtitleSelection() so
                // that call sees the new choice; a null code is stored as is.
                viewModel.manualSubs = true
                viewModel.selectedSubs = lang
                viewModel.applySubtitleSelection()

                // Only an ActiveState gets the new subtitle; any other state is returned
                // unchanged.
                viewModel.uiState.update {
                    if (it is ActiveState) {
                        it.copy(selectedSubtitle = lang)
                    } else {
                        it
                    }
                }
                menuOpen.value = false
            }
            else -> {
                // Unlike mode 0, this cast is non-null, so a null code throws.
                val lang = code as String
                val viewModel = this.viewModel
                // Picking the language already playing does nothing beyond closing the menu.
                if (lang != viewModel.selectedLang) {
                    val ep = viewModel.episodes.find { it.number == viewModel.episodeNumber }
                    if (ep != null) {
                        val track = ep.audios.find { it.lang == lang }
                        // When the current episode is missing or has no track in that language,
                        // audio stays as it is.
                        if (track != null) {
                            val l = viewModel.player.currentPosition
                            // Negative positions restart from the beginning.
                            viewModel.playAudio(track, if (l < 0L) 0L else l, false)
                        }
                    }
                }
                menuOpen.value = false
            }
        }
    }
}
