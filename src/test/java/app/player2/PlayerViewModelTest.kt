package app.player2

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import app.data.AuthRepositoryProvider
import app.ui.components.DoramaItemRow
import com.melrelin.app.clickText
import com.melrelin.app.composeRoot
import com.melrelin.app.findText
import com.melrelin.app.StubServer
import com.melrelin.app.installDecoders
import com.melrelin.app.settle
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.runBlocking
import com.melrelin.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.FixMethodOrder
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.MethodSorters
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowChoreographer

/** The player through its view model against the stand-in: a movie, an episode, a live channel. */
// Name order: run after the live test in the same process, the episode test at times never saw its episode load.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun signIn() {
        installDecoders()
        StubServer.call("_test/reset", "POST")
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
    }

    @Test
    fun movieResumesTenSecondsEarlyPlaysAndSendsHeartbeat() {
        val resume = AuthRepositoryProvider.resumeRepository(app)
        runBlocking { resume.save(101, 12_000L) }
        val vm = PlayerViewModel(app)
        vm.startPlayback(101, StreamType.VOD, "mp4", -1)
        waitFor(10) { vm.mainState.value is Active && vm.player.isPlaying }
        val start = vm.player.currentPosition
        assertTrue("resumed at $start", start in 2_000L..3_000L)
        waitFor(10) { vm.player.currentPosition > start }
        // The movie's details fill in the title.
        waitFor(10) { (vm.mainState.value as Active).title == "Fuga pelo Cerrado" }
        waitFor(10) { "\"stream_id\": \"101\"" in StubServer.call("_test/heartbeats") }
        runBlocking { vm.saveResume() }
        assertTrue(runBlocking { resume.position(101) } > start)
        // The audio menu lists the clip's two tracks; choosing the other one selects it.
        waitFor(10) { vm.epgState.value.audio.size == 2 }
        val other = vm.epgState.value.audio.map { it as TrackOption }.first { !it.selected }
        vm.selectTrack(other)
        waitFor(10) { vm.epgState.value.audio.any { (it as TrackOption).id == other.id && it.selected } }
    }

    @Test
    fun controlsStayShownWhileAMenuIsOpen() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val audio = listOf(TrackOption("1", "inglês", true, C.TRACK_TYPE_AUDIO, TrackGroup(Format.Builder().build()), 0))
        activity.setContent { DoramaItemRow.PlayerScreen(Active(null, null, false, true, "Filme", null, null), PlaybackProgress.EMPTY, PlayerTracks(audio, emptyList(), emptyList()), emptyList<Any>(), {}, {}, {}, {}, {}, {}, {}, {}) }
        waitFor(10) { activity.composeRoot().semanticsOwner.rootSemanticsNode.findText("Áudio") != null }
        activity.composeRoot().semanticsOwner.rootSemanticsNode.clickText("Áudio")
        // The open menu's keys go to its popup, not the screen; past the 5 s hide timer the controls still show.
        ShadowChoreographer.setPaused(true) // frames on the looper's clock; unpaused, the idling below never ends
        try { settle(6_000) } finally { ShadowChoreographer.setPaused(false) } // the hide timer's delay runs on the wall clock
        assertNotNull(activity.composeRoot().semanticsOwner.rootSemanticsNode.findText("Áudio"))
    }

    @Test
    fun episodeEndsAndTheNextOneFollows() {
        val vm = PlayerViewModel(app)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { components.DoramaItemRow.PlayerDetailsPanel("episode", 201101, "mkv", {}, {}, 201, vm) }
        waitFor(10) { vm.episodeOptionsState.value.size == 5 }
        // The 4 s clip ends and the second episode of the season starts.
        waitFor(10) { vm.episodeOptionsState.value.singleOrNull { it.current }?.id == 201102 && vm.player.isPlaying }
    }

    @Test
    fun liveChannelShowsProgrammeNowAndTheUpKeyZapsAndTheGuideButtonIsReached() {
        val vm = PlayerViewModel(app)
        waitFor(10) { vm.channelsState.value.size == 4 }
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var guide = false
        activity.setContent { components.DoramaItemRow.PlayerDetailsPanel("live", 301, "", {}, { guide = true }, -1, vm) }
        waitFor(10) { (vm.mainState.value as? Active)?.nowTitle != null }
        assertEquals("Canal Aurora Notícias", (vm.mainState.value as Active).channel?.name)
        // The controls are showing, so one press of UP changes channel.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_UP))
        }
        waitFor(10) { (vm.mainState.value as? Active)?.channel?.streamId == 302 }
        // LEFT enters the controls (the channel header first), RIGHT twice reaches "Guia", OK opens the guide.
        for (key in listOf(KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_CENTER)) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.dispatchKeyEvent(KeyEvent(action, key))
            waitFor(10) { true }
        }
        waitFor(10) { guide }
    }
}
