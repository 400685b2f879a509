package components

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.unit.dp
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.media3.ui.PlayerView
import app.player2.Active
import app.player2.EpisodeOption
import app.player2.KeyEventHandler
import app.player2.PlayerOverlay
import app.player2.PlayerViewInitializer
import app.player2.PlayerViewModel
import app.player2.StreamType
import app.player2.TrackOption
import com.melrelin.app.core.data.LiveStream
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Composables of the rows and screens that the app's lambdas call. */
object DoramaItemRow {

    /**
     * The player route: plays [id] of [kind] ("live", "vod" or "episode", with the container [ext]
     * and, for an episode, its series [sid]) in the view model's player, under the live or the
     * on-demand controls. BACK leaves; [onGuide] opens the guide.
     */
    @JvmStatic
    @Composable
    fun PlayerDetailsPanel(kind: String, id: Int, ext: String, onBack: () -> Unit, onGuide: () -> Unit, sid: Int, viewModel: PlayerViewModel) {
        val type = when (kind) {
            "vod" -> StreamType.VOD
            "episode" -> StreamType.EPISODE
            else -> StreamType.LIVE
        }
        // A blank ext is passed on as null.
        LaunchedEffect(kind, id, ext, sid) { viewModel.startPlayback(id, type, ext.takeUnless { it.isBlank() }, sid) }
        // The player pauses, and keeps the resume point, while the app is in the background.
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, viewModel) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_STOP) {
                    viewModel.player.pause()
                    viewModel.viewModelScope.launch { viewModel.saveResume() }
                }
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
                viewModel.viewModelScope.launch { viewModel.saveResume() }
            }
        }
        BackHandler(onBack = onBack)
        val state by viewModel.mainStateFlow.collectAsState()
        val progress by viewModel.liveStateFlow.collectAsState()
        val tracks by viewModel.epgStateFlow.collectAsState()
        val channels by viewModel.channelsStateFlow.collectAsState()
        val episodes by viewModel.episodeOptionsStateFlow.collectAsState()
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            AndroidView(
                factory = { context -> PlayerViewInitializer(viewModel, 0)(context) as PlayerView },
                update = { view -> PlayerViewInitializer(viewModel, 1)(view) },
                modifier = Modifier.fillMaxSize(),
            )
            if (type == StreamType.LIVE) {
                val active = state as? Active
                LiveStreamPlayer(
                    active?.channel,
                    active?.nowTitle,
                    channels,
                    viewModel.currentStreamId,
                    { viewModel.zapChannel(-1) },
                    { viewModel.zapChannel(1) },
                    { channel -> channel.streamId?.let { viewModel.startPlayback(it, StreamType.LIVE, null, -1) } },
                    onGuide,
                    onBack,
                )
            } else {
                app.ui.components.DoramaItemRow.PlayerScreen(
                    state,
                    progress,
                    tracks,
                    episodes,
                    onBack,
                    { fraction -> viewModel.player.seekTo(((fraction as Float) * viewModel.player.duration).toLong()) },
                    { option -> viewModel.selectTrack(option as TrackOption) },
                    { option -> viewModel.selectTrack(option as TrackOption) },
                    { viewModel.startPlayback(viewModel.currentStreamId, type, viewModel.currentExtension, sid) },
                    { if (viewModel.player.isPlaying) viewModel.player.pause() else viewModel.player.play() },
                    { episode -> (episode as EpisodeOption).let { viewModel.startPlayback(it.id, StreamType.EPISODE, it.ext, sid) } },
                    {},
                )
            }
        }
    }

    /**
     * The live channel's controls: the channel and its programme now, the zapper list and the
     * previous / guide / next buttons. Up and down (or CH+ and CH-) change channel; OK shows the
     * channel list.
     */
    @JvmStatic
    @Composable
    fun LiveStreamPlayer(
        liveStream: LiveStream?,
        nowTitle: String?,
        channels: List<LiveStream>,
        streamId: Int?,
        onPrevious: () -> Unit,
        onNext: () -> Unit,
        onChannelSelected: (LiveStream) -> Unit,
        onGuide: () -> Unit,
        onBack: () -> Unit,
    ) {
        val controlsVisible = remember { mutableStateOf(true) }
        val interactions = remember { mutableIntStateOf(0) }
        val lastInteraction = remember { mutableStateOf(System.currentTimeMillis()) }
        val zapper = remember { mutableStateOf(false) }
        val focus = remember { FocusRequester() }
        // The controls hide after five seconds without a key.
        LaunchedEffect(interactions.intValue, lastInteraction.value) {
            delay(5_000L)
            controlsVisible.value = false
            zapper.value = false
        }
        LaunchedEffect(Unit) { focus.requestFocus() }
        val handler = remember(onNext, onPrevious) { KeyEventHandler(onNext, onPrevious, { zapper.value = !zapper.value }, controlsVisible, interactions) }
        // While the controls hide, the box takes the keys back from a focused button.
        LaunchedEffect(controlsVisible.value) { if (!controlsVisible.value) focus.requestFocus() }
        val focusManager = LocalFocusManager.current
        // A focused button takes OK first; left and right move into the controls.
        Box(Modifier.fillMaxSize().focusRequester(focus).onKeyEvent { handler(it) || (it.type == KeyEventType.KeyDown && (it.key == Key.DirectionLeft || it.key == Key.DirectionRight) && controlsVisible.value && run { interactions.intValue++; focusManager.moveFocus(FocusDirection.Next) }) }.focusable()) {
            AnimatedVisibility(controlsVisible.value) {
                PlayerOverlay(liveStream, nowTitle, onGuide, channels, zapper.value, streamId, onChannelSelected, lastInteraction, onPrevious, onGuide, onNext)(this)
            }
        }
    }

    /** The doramas title, opening the doramas on click. */
    @JvmStatic
    @Composable
    fun doramaTitle(onClick: () -> Unit, modifier: Modifier) {
        androidx.compose.material3.TextButton(onClick = onClick, modifier = modifier) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.doramasbr.tv.R.string.search_group_doramas), color = app.ui.effects.Colors.TextPrimary, style = androidx.compose.material3.MaterialTheme.typography.titleLarge)
        }
    }

    /** A navigation entry: [icon] and [label], navigating on click. */
    @JvmStatic
    @Composable
    fun navigationRow(icon: androidx.compose.ui.graphics.vector.ImageVector, label: String, onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick) {
            androidx.compose.material3.Icon(icon, null, tint = app.ui.effects.Colors.IconTint)
            androidx.compose.material3.Text(label, modifier = Modifier.padding(start = 12.dp), color = app.ui.effects.Colors.TextPrimary)
        }
    }

    /** A placeholder the size of [modifier]: a plain card-coloured box while the content loads. */
    @JvmStatic
    @Composable
    fun PlaceholderBox(modifier: Modifier) {
        Box(modifier.background(app.ui.effects.Colors.cardBackground))
    }

    /** A spinner centred in [modifier] while a list loads. */
    @JvmStatic
    @Composable
    fun LoadingBox(modifier: Modifier) {
        Box(modifier, contentAlignment = androidx.compose.ui.Alignment.Center) {
            androidx.compose.material3.CircularProgressIndicator(color = app.ui.effects.Colors.Accent)
        }
    }

    /** The link form of the watch action: a text button "Assistir" calling [onClick]. */
    @JvmStatic
    @Composable
    fun ActionLink(onClick: () -> Unit) {
        androidx.compose.material3.TextButton(onClick = onClick) {
            androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.doramasbr.tv.R.string.action_assistir), color = app.ui.effects.Colors.Accent)
        }
    }

    /** A channel of a live list: its name, highlighted when [selected]; a click calls [onClick]. */
    @JvmStatic
    @Composable
    fun LiveStreamItem(stream: LiveStream, selected: Boolean, onClick: () -> Unit) {
        androidx.compose.material3.Surface(
            onClick = onClick,
            color = if (selected) app.ui.effects.Colors.Accent else app.ui.effects.Colors.Surface,
        ) {
            androidx.compose.material3.Text(stream.name.orEmpty(), color = app.ui.effects.Colors.TextPrimary, maxLines = 1, modifier = androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 10.dp))
        }
    }

    /** A screen's header line. */
    @JvmStatic
    @Composable
    fun HeaderText(text: String) {
        androidx.compose.material3.Text(text, color = app.ui.effects.Colors.TextPrimary, style = androidx.compose.material3.MaterialTheme.typography.headlineSmall)
    }

    /** A title line. */
    @JvmStatic
    @Composable
    fun TitleText(text: String) {
        androidx.compose.material3.Text(text, color = app.ui.effects.Colors.TextPrimary, style = androidx.compose.material3.MaterialTheme.typography.titleMedium, maxLines = 2)
    }

    /** A caption under a card or a row. */
    @JvmStatic
    @Composable
    fun CaptionText(text: String) {
        androidx.compose.material3.Text(text, color = app.ui.effects.Colors.TextSecondary, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
    }

    /** A small badge: [text] on the accent. */
    @JvmStatic
    @Composable
    fun BadgeText(text: String) {
        androidx.compose.material3.Text(
            text,
            color = app.ui.effects.Colors.OnAccent,
            style = androidx.compose.material3.MaterialTheme.typography.labelSmall,
            modifier = Modifier.background(app.ui.effects.Colors.Accent, androidx.compose.foundation.shape.RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp),
        )
    }

    /** A muted label. */
    @JvmStatic
    @Composable
    fun LabelText(text: String) {
        androidx.compose.material3.Text(text, color = app.ui.effects.Colors.TextMuted, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
    }

    /** An icon button in a box: the back arrow, calling [onClick]. */
    @JvmStatic
    @Composable
    fun IconButtonBox(onClick: () -> Unit, modifier: Modifier) {
        Box(modifier) {
            androidx.compose.material3.IconButton(onClick = onClick) {
                androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, androidx.compose.ui.res.stringResource(com.doramasbr.tv.R.string.action_back), tint = app.ui.effects.Colors.IconTint)
            }
        }
    }

    /** A text button in a box: "Voltar", calling [onClick]. */
    @JvmStatic
    @Composable
    fun TextButtonBox(onClick: () -> Unit, modifier: Modifier) {
        Box(modifier) {
            androidx.compose.material3.TextButton(onClick = onClick) {
                androidx.compose.material3.Text(androidx.compose.ui.res.stringResource(com.doramasbr.tv.R.string.action_back), color = app.ui.effects.Colors.TextPrimary)
            }
        }
    }

    /**
     * A "Continuar assistindo" card of a dorama: its poster (loading it calls [onSuccess] or
     * [onError]) and title; a click gives the item to [onClick].
     */
    @JvmStatic
    @Composable
    fun DoramaItemCard(item: app.catalog.DoramaItem, onClick: (app.catalog.DoramaItem) -> Unit, modifier: Modifier = Modifier, onSuccess: () -> Unit, onError: () -> Unit) {
        androidx.compose.foundation.layout.Column(modifier.width(150.dp), verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(6.dp)) {
            androidx.compose.material3.Surface(
                onClick = { onClick(item) },
                modifier = Modifier.width(150.dp).aspectRatio(2f / 3f),
                shape = androidx.compose.foundation.shape.RoundedCornerShape(app.ui.effects.Dimens.cardCorner),
                color = app.ui.effects.Colors.cardSurface,
            ) {
                coil.compose.AsyncImage(
                    model = item.poster,
                    contentDescription = item.title,
                    contentScale = androidx.compose.ui.layout.ContentScale.Crop,
                    onSuccess = { onSuccess() },
                    onError = { onError() },
                )
            }
            androidx.compose.material3.Text(item.title, color = app.ui.effects.Colors.TextPrimary, maxLines = 1, style = androidx.compose.material3.MaterialTheme.typography.labelMedium)
        }
    }
}
