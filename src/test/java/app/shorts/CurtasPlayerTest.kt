package app.shorts

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.ShortLikeRepository
import jobs.ShortsViewModelTask
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** The curtas player (lock decision, like) through its view model, against the server stand-in (account demo, unpaid). */
@RunWith(RobolectricTestRunner::class)
class CurtasPlayerTest {
    private val app = RuntimeEnvironment.getApplication()


    @Before
    fun signIn() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
    }

    @Test
    fun playerShowsALockedEpisodeAsLockedWithTheUpgradeCounts() {
        val vm = ShortsViewModel(app)
        vm.load("c1", 6)
        waitFor { vm.uiStateFlow.value is LockedState }
        // 10 episodes, 4 free: the upgrade offers the other 6.
        assertEquals(LockedState("O Contrato da Herdeira", 4, 6), vm.uiStateFlow.value)
        assertTrue(vm.episodesFlow.value.episodes.first { it.number == 6 }.locked)
    }

    @Test
    fun likeIsStoredAndSurvivesANewStore() {
        val vm = ShortsViewModel(app)
        vm.seriesSlug = "c2"
        val before = runBlocking { vm.likeRepository.isLiked("c2") }
        runBlocking { ShortsViewModelTask(vm, null, 4).invoke(this) }
        val fresh = ShortLikeRepository(app, AuthRepositoryProvider.sessionRepository(app))
        assertEquals(!before, runBlocking { fresh.isLiked("c2") })
    }
}
