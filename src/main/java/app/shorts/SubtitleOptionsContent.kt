/*
 * Renders the audio and subtitle pickers as SelectableChip rows built from an ActiveState. Audio
 * chips take their selection from each option's own selected flag and pass the option back.
 * Subtitle chips begin with an off chip that passes null. A subtitle chip counts as selected when
 * its code equals state.selectedSubtitle.
 */
package app.shorts

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.ui.screens.AppComposables.SelectableChip
import com.doramasbr.tv.R

@Composable
internal fun AudioOptionsContent(
    state: ActiveState,
    onSelect: (ShortAudioOption) -> Unit,
) {
    state.audios.forEach { audio ->
        val isSelected = audio.selected
        // Each click lambda is remembered per option, so it stays the same across recompositions
        // while onSelect and the option are unchanged.
        val onClick = remember(onSelect, audio) { { onSelect(audio) } }
        SelectableChip(
            label = audio.label,
            isSelected = isSelected,
            onClick = onClick,
        )
    }
}

@Composable
internal fun SubtitleOptionsContent(
    state: ActiveState,
    onSelect: (String?) -> Unit,
) {
    val selectedSubtitle = state.selectedSubtitle
    val offLabel = stringResource(R.string.curtas_subtitles_off)
    // "Off" entry: selected when no subtitle is active
    val onOffClick = remember(onSelect) { { onSelect(null) } }
    SelectableChip(
        label = offLabel,
        isSelected = selectedSubtitle == null,
        onClick = onOffClick,
    )
    state.subtitles.forEach { subtitle ->
        val isSelected = selectedSubtitle == subtitle.code
        val onClick = remember(onSelect, subtitle) { { onSelect(subtitle.code) } }
        SelectableChip(
            label = subtitle.label,
            isSelected = isSelected,
            onClick = onClick,
        )
    }
}
