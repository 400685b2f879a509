/*
 * Drives NovelasPlayerViewModel through its jobs against StubServer after saving a signed-in
 * session, then reads the player position, the progress job and the UI state. The first test seeds
 * a resume position and checks both the resumed seek and the gate on a locked episode; the second
 * launches the start job and polls the series history until the episode shows up.
 */
package app.novelas

import app.coroutines.SuspendTaskCoroutine
import app.editor.BackgroundJob
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.melrelin.app.waitFor
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The novela player: a free episode resumes 10 s early; a locked one (403) shows the subscribe prompt. */
@RunWith(RobolectricTestRunner::class)
class NovelasPlayerTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun resumesTenSecondsEarlyAndALockedEpisodeShowsTheGate() {
        StubServer.baseUrl
        runBlocking {
            AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123"))
            // The key is the hash of "novela_" plus the episode id with the sign bit masked off,
            // so it is never negative; 30 000 ms saved here is expected back as 20 000 ms, 10 s
            // earlier.
            AuthRepositoryProvider.resumeRepository(app).save("novela_ns1-e1".hashCode() and 0x7fffffff, 30_000L)
        }
        val vm = NovelasPlayerViewModel(app)
        // runBlocking waits for invoke to return, so the seek is done before the position is read.
        runBlocking { SuspendTaskCoroutine(vm, "ns1-e1", 26).invoke(null) }
        assertEquals(20_000L, vm.player.currentPosition)
        assertTrue(vm.progressJob!!.isActive)
        assertEquals(null, vm.state.value.error)

        val locked = NovelasPlayerViewModel(app)
        runBlocking { SuspendTaskCoroutine(locked, "ns1-e4", 26).invoke(null) }
        // Either outcome ends the wait, so a failed request stops polling at once and the next
        // assertion shows the error instead of a timeout.
        waitFor(50) { locked.state.value.gate || locked.state.value.error != null }
        // Comparing the whole state checks that gate is the only field set and all the others keep
        // their defaults.
        assertEquals(NovelasPlayerUiState(gate = true), locked.state.value)
    }

    @Test
    fun startFromAShortRecordsTheNovelaInHistory() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = NovelasPlayerViewModel(app)
        // The player route's start job (kind 3), launched as LaunchedEffect launches it.
        runBlocking { launch(block = BackgroundJob(vm, "ns1-e1", "ns1", null, 3) as suspend CoroutineScope.() -> Unit) }
        val history = AuthRepositoryProvider.seriesHistoryRepository(app)
        // first() takes the list the flow holds now, so the poll re-reads it each round until the
        // ns1-e1 entry with its kind and label is present.
        waitFor(50) { runBlocking { history.items.first() }.any { it.seriesId == "ns1" && it.kind == "novelashort" && it.episodeId == "ns1-e1" && it.epLabel == "Completo" } }
        assertTrue(vm.playing)
    }
}
