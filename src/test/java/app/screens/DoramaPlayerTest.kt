/*
 * Runs DetailViewModel through one episode: ResumeJob fills the series and episode labels and
 * seeks, seekBy moves the player, and STATE_ENDED passed to PlayerEventRouter advances to the next
 * episode. seriesUrl and episodeId are set on the view model before ResumeJob runs.
 */
package app.screens

import android.os.Looper
import androidx.media3.common.Player
import app.data.AuthRepositoryProvider
import app.player.PlayerEventRouter
import app.tasks.ResumeJob
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** The dorama player: resume 10 s early, seek 10 s, the next episode at the end, the history entry. */
@RunWith(RobolectricTestRunner::class)
class DoramaPlayerTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun resumesSeeksGoesOnAndRecordsHistory() {
        StubServer.baseUrl
        val resume = AuthRepositoryProvider.resumeRepository(app)
        runBlocking {
            AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123"))
            // The resume entry is stored under the key resumeKey derives from the episode id; 30
            // 000 ms here should give 20 000 ms after resuming and 30 000 ms after a 10 000 ms
            // seek.
            resume.save(DetailViewModel.resumeKey("d1-s1e2"), 30_000L)
        }
        val vm = DetailViewModel(app)
        vm.seriesUrl = "d1"
        vm.episodeId = "d1-s1e2"
        runBlocking { ResumeJob(vm, "d1-s1e2").invoke(this) }
        assertEquals(listOf("Flores de Inverno", "T1 E2"), listOf(vm.uiState.value.seriesName, vm.uiState.value.episodeLabel))
        assertTrue(vm.authToken.startsWith("Bearer "))
        assertEquals(20_000L, vm.player.currentPosition)
        vm.seekBy(10_000L)
        assertEquals(30_000L, vm.player.currentPosition)

        // STATE_ENDED fed straight to the router moves episodeId to e3 at once; clearing e2's
        // resume entry to 0 and recording e3 in the history finish later, so both are polled.
        PlayerEventRouter(vm, 1).onPlaybackStateChanged(Player.STATE_ENDED)
        assertEquals("d1-s1e3", vm.episodeId)
        waitFor { runBlocking { resume.position(DetailViewModel.resumeKey("d1-s1e2")) } == 0L }
        val history = AuthRepositoryProvider.seriesHistoryRepository(app)
        waitFor { runBlocking { history.items.first() }.any { it.seriesId == "d1" && it.epLabel == "T1 E3" && it.kind == "dorama" } }
    }
}
