package app.player2

import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.melrelin.app.core.data.AuthEvent
import com.melrelin.app.core.data.AuthEventBus
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.StreamUrlBuilder
import com.melrelin.app.core.data.VideoQuality
import java.util.Collections
import kotlin.math.max
import z3.c0_2
import z3.s_2
import z3.t_2
import z3.u_2
import z3.v_2
import z3.w_2
import z3.z_2
import x4.q_2
import b8.g0_2
import b8.x0_2
import t4.i_2
import t4.j_2

class StreamLoader(
    private val streamId: Int,
    private val episodeId: Int,
    private val extension: String,
    private val streamType: StreamType,
    private val viewModel: PlayerViewModel
) {
    /**
     * Without a session this publishes SessionExpired and returns before any player or view-model
     * state is touched.
     */
    suspend fun load(scope: s9.x_2) {
        val settings = viewModel.settingsRepository
        val player = viewModel.player

        val session = viewModel.sessionRepository.current()
        if (session == null) {
            AuthEventBus.publish(AuthEvent.SessionExpired)
            return
        }
        viewModel.subtitle = session.username
        val autoplay: Boolean = v9.e0_2.k(settings.autoplay)
        viewModel.resumeSaved = autoplay
        val quality: VideoQuality = v9.e0_2.k(settings.quality)
        val subtitles: Boolean = v9.e0_2.k(settings.subtitles)

        val parametersBuilder = i_2(player.Q())
        // HD caps the limits at 1920x1080. UHD and AUTO set both to Int.MAX_VALUE, so no cap
        // applies.
        when (quality) {
            VideoQuality.HD -> {
                parametersBuilder.a = 1920
                parametersBuilder.b = 1080
            }
            VideoQuality.UHD,
            VideoQuality.AUTO -> {
                parametersBuilder.a = Int.MAX_VALUE
                parametersBuilder.b = Int.MAX_VALUE
            }
        }
        // The subtitles setting decides whether track type 3 is enabled
        if (subtitles) {
            parametersBuilder.c("pt", "por")
            parametersBuilder.g(3, false)
        } else {
            parametersBuilder.g(3, true)
        }
        // Applied before the media is set, so the first selection already follows these limits.
        player.e0(j_2(parametersBuilder))

        val url = when (streamType) {
            StreamType.LIVE -> StreamUrlBuilder.liveUrl(streamId, session.username, session.password)
            StreamType.VOD -> StreamUrlBuilder.movieUrl(streamId, extension, session.username, session.password)
            StreamType.EPISODE -> StreamUrlBuilder.episodeUrl(streamId, extension, session.username, session.password)
        }
        // A null URL gives a media item with no local configuration, and it is still handed to the
        // player.
        val uri = if (url == null) null else Uri.parse(url)
        val localConfiguration = if (uri != null) {
            v_2(uri, null, null, Collections.EMPTY_LIST, x0_2.n, -9223372036854775807L)
        } else {
            null
        }
        val mediaItem = z_2("", s_2(q_2()), localConfiguration, u_2(t_2()), c0_2.y, w_2.a)
        val mediaItems = g0_2.o(mediaItem)
        player.k0()
        val mediaSources = ArrayList<Any?>()
        // Each media item becomes one source, and the whole list is set at once.
        for (index in 0 until mediaItems.m) {
            mediaSources.add(player.q.b(mediaItems.get(index)))
        }
        player.a0(mediaSources)
        player.V()

        if (viewModel.autoResumeEnabled.not()) {
            val savedPosition = viewModel.resumeRepository.position(streamId)
            // A saved position of 4_000 ms restarts at 0, and 65_000 ms restarts at 55_000.
            if (savedPosition > 0) {
                // Resume 10 seconds before the saved position
                player.p(5, max(savedPosition - 10_000L, 0L))
            }

            // The previous live job is cancelled first, so only one refresh loop runs at a time.
            viewModel.liveJob?.c(null)
            if (viewModel.autoResumeEnabled.not()) {
                viewModel.liveJob = s9.z_2.p(
                    viewModel.viewModelScope,
                    null,
                    null,
                    RefreshLoopCoroutine(viewModel, null, 2),
                    3
                )
            }
        }

        // Playback starts when auto-resume is on or the autoplay setting is true.
        player.c0(viewModel.autoResumeEnabled || autoplay)

        // This is null when auto-resume is off or no channel has this streamId.
        val currentChannel: LiveStream? = if (viewModel.autoResumeEnabled) {
            viewModel.channels.firstOrNull { it.streamId == streamId }
        } else {
            null
        }

        viewModel.mainState.k(
            null,
            ActiveState(currentChannel, null, true, true, null, null, null)
        )

        if (viewModel.autoResumeEnabled) {
            s9.z_2.p(
                scope,
                null,
                null,
                ShortStateUpdater(viewModel, streamId, null, 0),
                3
            )
        } else {
            // The previous EPG job is cancelled before it is replaced, for the same reason as the
            // live job.
            viewModel.epgJob?.c(null)
            viewModel.epgJob = s9.z_2.p(
                viewModel.viewModelScope,
                null,
                null,
                RefreshLoopCoroutine(viewModel, null, 3),
                3
            )

            if (streamType == StreamType.VOD) {
                s9.z_2.p(
                    scope,
                    null,
                    null,
                    ShortStateUpdater(viewModel, streamId, null, 1),
                    3
                )
            }
        }

        // This runs in both modes and passes episodeId, not streamId. An episodeId of zero or less
        // skips it.
        if (streamType == StreamType.EPISODE && episodeId > 0) {
            s9.z_2.p(
                scope,
                null,
                null,
                ShortStateUpdater(viewModel, episodeId, null, 2),
                3
            )
        }
    }
}
