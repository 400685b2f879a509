package app.ui.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.onPreviewKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.PlayerIconButton
import app.player2.Active
import app.player2.EpisodeOption
import app.player2.Error
import app.player2.KeySliderHandler
import app.player2.PlaybackProgress
import app.player2.PlayerState
import app.player2.PlayerTracks
import app.player2.TrackOption
import app.ui.effects.Colors
import com.doramasbr.tv.R
import kotlinx.coroutines.delay

/** Composables of the screens that the app's lambdas call. */
object DoramaItemRow {

    /**
     * A movie's or an episode's controls: title, progress, play/pause, and the audio, subtitle,
     * quality and episode menus. On the progress bar LEFT and RIGHT move 10 s and OK seeks there
     * ([onSeek] gets the target as a fraction of the duration); a menu choice goes to [onTrack] /
     * [onQuality] / [onEpisode].
     */
    @JvmStatic
    @Composable
    fun PlayerScreen(
        state: PlayerState,
        progress: PlaybackProgress,
        tracks: PlayerTracks,
        episodes: List<*>,
        onBack: () -> Unit,
        onSeek: (Any?) -> Unit,
        onTrack: (Any?) -> Unit,
        onQuality: (Any?) -> Unit,
        onRetry: () -> Unit,
        onPlayPause: () -> Unit,
        onEpisode: (Any?) -> Unit,
        onDismiss: () -> Unit,
    ) {
        if (state is Error) {
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(state.message, color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
                Button(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
                OutlinedButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
            }
            return
        }
        val active = state as? Active
        val controlsVisible = remember { mutableStateOf(true) }
        val interactions = remember { mutableIntStateOf(0) }
        // The label of the open menu. Its keys go to the menu's popup, so the hide timer waits until it closes.
        val openMenu = remember { mutableStateOf<String?>(null) }
        // A seek target chosen with LEFT / RIGHT on the progress bar, applied on OK.
        val pending = remember { mutableStateOf<Float?>(null) }
        val focus = remember { FocusRequester() }
        LaunchedEffect(controlsVisible.value) { if (controlsVisible.value) focus.requestFocus() }
        LaunchedEffect(interactions.intValue, openMenu.value) {
            if (openMenu.value != null) return@LaunchedEffect
            delay(5_000L)
            controlsVisible.value = false
        }
        val at = if (progress.duration > 0) progress.position.toFloat() / progress.duration else 0f
        Box(
            Modifier.fillMaxSize().onPreviewKeyEvent { event ->
                if (event.type != KeyEventType.KeyUp) return@onPreviewKeyEvent false
                interactions.intValue++
                when {
                    event.key == Key.MediaPlayPause -> { onPlayPause(); true }
                    // While the controls are hidden, a key only shows them.
                    !controlsVisible.value -> { controlsVisible.value = true; true }
                    else -> false
                }
            }.focusable(),
        ) {
            if (active == null || active.buffering) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = Colors.Accent)
            }
            AnimatedVisibility(controlsVisible.value, Modifier.align(Alignment.BottomStart)) {
                Column(
                    Modifier.fillMaxWidth().background(Brush.verticalGradient(listOf(Color.Transparent, Color(0xCC000000)))).padding(32.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    active?.title?.let { Text(it, color = Colors.TextPrimary, style = MaterialTheme.typography.headlineSmall) }
                    active?.subtitle?.let { Text(it, color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium) }
                    LinearProgressIndicator(
                        progress = { pending.value ?: at },
                        modifier = Modifier.fillMaxWidth().focusRequester(focus)
                            .onKeyEvent(KeySliderHandler(progress.duration, pending.value ?: at, { interactions.intValue++ }, pending, onSeek))
                            .focusable(),
                        color = Colors.Accent,
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
                        PlayerIconButton(
                            if (active?.isPlaying == true) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                            stringResource(if (active?.isPlaying == true) R.string.player_pause else R.string.player_play),
                            onPlayPause,
                        )
                        TrackMenu("Áudio", tracks.audio, onTrack, onDismiss, openMenu)
                        TrackMenu(stringResource(R.string.settings_subtitles), tracks.subtitles, onTrack, onDismiss, openMenu)
                        TrackMenu(stringResource(R.string.settings_quality), tracks.video, onQuality, onDismiss, openMenu)
                        if (episodes.isNotEmpty()) {
                            TrackMenu(stringResource(R.string.curtas_episodes_title), episodes, onEpisode, onDismiss, openMenu)
                        }
                    }
                }
            }
        }
    }

    /** A button opening the list of [options] (tracks or episodes), [open] holding its label while open; a choice goes to [onSelect]. */
    @Composable
    private fun TrackMenu(label: String, options: List<*>, onSelect: (Any?) -> Unit, onDismiss: () -> Unit, open: androidx.compose.runtime.MutableState<String?>) {
        Box {
            OutlinedButton(onClick = { open.value = label }, enabled = options.isNotEmpty()) { Text(label) }
            DropdownMenu(expanded = open.value == label, onDismissRequest = { open.value = null; onDismiss() }) {
                options.forEach { option ->
                    val (text, selected) = when (option) {
                        is TrackOption -> option.label to option.selected
                        is EpisodeOption -> "${option.label} ${option.title}" to option.current
                        else -> option.toString() to false
                    }
                    DropdownMenuItem(
                        text = { Text(if (selected) "✓ $text" else text) },
                        onClick = { open.value = null; onSelect(option) },
                    )
                }
            }
        }
    }

    /** A message with Retry ([onRetry]) and Back ([onBack]) buttons, as on the player's error screen. */
    @JvmStatic
    @Composable
    fun ActionButtonsRow(message: String, onRetry: () -> Unit, onBack: () -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(message, color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
            Button(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
            OutlinedButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
        }
    }

    /** The seek bar over [progress]: a drag goes to [onSeek] (fraction of the duration), its end to [onSeekEnd]. */
    @JvmStatic
    @Composable
    fun ProgressOverlay(progress: PlaybackProgress, onSeek: (Any?) -> Unit, onSeekEnd: () -> Unit) {
        val played = if (progress.duration > 0L) progress.position.toFloat() / progress.duration else 0f
        androidx.compose.material3.Slider(
            value = played.coerceIn(0f, 1f),
            onValueChange = { onSeek(it) },
            onValueChangeFinished = onSeekEnd,
            modifier = Modifier.fillMaxWidth(),
        )
    }

    /** A menu entry: [label], marked when [selected], taking focus through [focus]; a click calls [onClick]. */
    @JvmStatic
    @Composable
    fun MenuOption(label: String, selected: Boolean, focus: FocusRequester, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = Modifier.focusRequester(focus)) {
            Text(if (selected) "✓ $label" else label, color = Colors.TextPrimary)
        }
    }

    /** A setting: [label] and its current [value], highlighted when [selected]; a click calls [onClick]. */
    @JvmStatic
    @Composable
    fun SettingRow(label: String, value: String, selected: Boolean, onClick: () -> Unit) {
        OutlinedButton(onClick = onClick, modifier = Modifier.fillMaxWidth()) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Text(label, color = if (selected) Colors.Accent else Colors.TextPrimary)
                Text(value, color = Colors.TextSecondary)
            }
        }
    }

    /**
     * The option panel of [mode]: the audio, subtitle or quality options of [tracks] (episodes
     * have none there), the first taking focus through [focus]; a choice goes to [onSelect].
     * Subtitles and quality also offer "off" / "automatic" ([onReset]); Back calls [onBack] and
     * Cancel [onClose].
     */
    @JvmStatic
    @Composable
    fun PlayerControls(
        mode: app.player2.ContentMode,
        tracks: PlayerTracks,
        focus: FocusRequester,
        onSelect: (Any?) -> Unit,
        onBack: () -> Unit,
        onClose: () -> Unit,
        onReset: () -> Unit,
        modifier: Modifier,
    ) {
        val options = when (mode) {
            app.player2.ContentMode.AUDIO -> tracks.audio
            app.player2.ContentMode.SUBTITLE -> tracks.subtitles
            app.player2.ContentMode.QUALITY -> tracks.video
            app.player2.ContentMode.EPISODES -> emptyList()
        }
        Column(modifier.background(Color(0xCC000000)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            options.forEachIndexed { index, option ->
                val track = option as? TrackOption
                val label = track?.label ?: option.toString()
                OutlinedButton(onClick = { onSelect(option) }, modifier = if (index == 0) Modifier.focusRequester(focus) else Modifier) {
                    Text(if (track?.selected == true) "✓ $label" else label, color = Colors.TextPrimary)
                }
            }
            if (mode == app.player2.ContentMode.SUBTITLE || mode == app.player2.ContentMode.QUALITY) {
                OutlinedButton(onClick = onReset) {
                    Text(stringResource(if (mode == app.player2.ContentMode.SUBTITLE) R.string.curtas_subtitles_off else R.string.quality_auto))
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
                OutlinedButton(onClick = onClose) { Text(stringResource(R.string.action_cancel)) }
            }
        }
    }

    /**
     * The player's track panel (the still-excluded AnimatedTrackPanel calls it as PlayerUi.PlayerPanel,
     * whose names give the callbacks' roles). With no [menu]: the menu list (audio, subtitles, quality,
     * and episodes when there are [items]); a choice goes to [onMenuSelect] with its ContentMode. With a
     * [menu]: its options through [PlayerControls] (audio to [onAudioSelect], focus [audioFocus];
     * subtitles to [onSubtitleSelect], focus [subtitleFocus]; quality to [onVideoSelect]) or, for the
     * episodes, [items] to [onOptionSelect]; Back calls [onBack], Cancel [onClose], "off"/"automatic"
     * [onReset]. [onAudioAction], [onAudioAction2], [onDismiss], [onMenuAction] and [onResetAction] have
     * no role that names or callers tell: they are not used; nor are [state] and [progress].
     */
    @JvmStatic
    @Composable
    fun PlayerScreenContent(
        state: PlayerState,
        progress: PlaybackProgress,
        tracks: PlayerTracks,
        items: List<*>,
        audioFocus: FocusRequester,
        subtitleFocus: FocusRequester,
        menu: app.player2.ContentMode?,
        onAudioSelect: (Any?) -> Unit,
        onSubtitleSelect: (Any?) -> Unit,
        onAudioAction: () -> Unit,
        onAudioAction2: () -> Unit,
        onDismiss: () -> Unit,
        onMenuSelect: (Any?) -> Unit,
        onMenuAction: () -> Unit,
        onVideoSelect: (Any?) -> Unit,
        onClose: () -> Unit,
        onBack: () -> Unit,
        onOptionSelect: (Any?) -> Unit,
        onReset: () -> Unit,
        onResetAction: () -> Unit,
    ) {
        val otherFocus = remember { FocusRequester() }
        when (menu) {
            null -> Column(Modifier.background(Color(0xCC000000)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                MenuOption("Áudio", false, audioFocus) { onMenuSelect(app.player2.ContentMode.AUDIO) }
                MenuOption(stringResource(R.string.settings_subtitles), false, subtitleFocus) { onMenuSelect(app.player2.ContentMode.SUBTITLE) }
                MenuOption(stringResource(R.string.settings_quality), false, otherFocus) { onMenuSelect(app.player2.ContentMode.QUALITY) }
                if (items.isNotEmpty()) {
                    OutlinedButton(onClick = { onMenuSelect(app.player2.ContentMode.EPISODES) }) { Text(stringResource(R.string.curtas_episodes_title), color = Colors.TextPrimary) }
                }
            }
            app.player2.ContentMode.EPISODES -> Column(Modifier.background(Color(0xCC000000)).padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                items.forEach { item ->
                    val episode = item as? EpisodeOption
                    OutlinedButton(onClick = { onOptionSelect(item) }) {
                        Text(if (episode != null) "${episode.label} ${episode.title}" else item.toString(), color = if (episode?.current == true) Colors.Accent else Colors.TextPrimary)
                    }
                }
                OutlinedButton(onClick = onBack) { Text(stringResource(R.string.action_back)) }
            }
            app.player2.ContentMode.AUDIO -> PlayerControls(menu, tracks, audioFocus, onAudioSelect, onBack, onClose, onReset, Modifier)
            app.player2.ContentMode.SUBTITLE -> PlayerControls(menu, tracks, subtitleFocus, onSubtitleSelect, onBack, onClose, onReset, Modifier)
            app.player2.ContentMode.QUALITY -> PlayerControls(menu, tracks, otherFocus, onVideoSelect, onBack, onClose, onReset, Modifier)
        }
    }
}
