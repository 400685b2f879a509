/*
 * Tests ShortsViewModel with a saved session: a locked episode's state, the like toggle and its
 * storage, the subtitle and audio actions with the like kept across episodes, and the resume seek.
 * Jobs are invoked directly with runBlocking, and a second ShortLikeRepository on the same session
 * repository reads what was stored.
 */
package app.shorts

import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.media3.common.C
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.ShortLikeRepository
import jobs.ShortsViewModelTask
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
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
        // Episode 6 of c1 lies past its free episodes, so loading it ends in LockedState rather
        // than ActiveState.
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
        // The starting value is read rather than assumed, so the check is on the flip itself,
        // whatever the like was before.
        val before = runBlocking { vm.likeRepository.isLiked("c2") }
        runBlocking { ShortsViewModelTask(vm, null, 4).invoke(this) }
        // A new store reads the toggled value, so the like is kept in storage and not only in vm's
        // instance.
        val fresh = ShortLikeRepository(app, AuthRepositoryProvider.sessionRepository(app))
        assertEquals(!before, runBlocking { fresh.isLiked("c2") })
        // A quick double press: the second toggle undoes the first.
        runBlocking { awaitAll(async { vm.likeRepository.toggle("c2") }, async { vm.likeRepository.toggle("c2") }) }
        assertEquals(!before, runBlocking { fresh.isLiked("c2") })
    }

    @Test
    fun subtitlesSwitchOffAnotherAudioPlaysAndTheLikeStaysOnTheNextEpisode() {
        val vm = ShortsViewModel(app)
        vm.load("c1", 1)
        waitFor { vm.uiStateFlow.value is ActiveState }
        val menu = mutableStateOf(true)
        // Given null, the first action leaves selectedSubtitle null; the second, given en, sets
        // the audio language.
        SearchLanguageAction(vm, menu, 0)(null)
        assertEquals(null, (vm.uiStateFlow.value as ActiveState).selectedSubtitle)
        SearchLanguageAction(vm, menu, 1)("en")
        assertEquals("en", (vm.uiStateFlow.value as ActiveState).currentAudioLang)
        // Off stays off with the new audio.
        assertTrue(C.TRACK_TYPE_TEXT in vm.player.trackSelectionParameters.disabledTrackTypes)
        val liked = !(vm.uiStateFlow.value as ActiveState).liked
        // The like is flipped before moving to episode 2, and that episode's state must carry the
        // flipped value, since the like is stored under the series slug.
        runBlocking { ShortsViewModelTask(vm, null, 4).invoke(this) }
        vm.selectEpisode(2)
        assertEquals(2, (vm.uiStateFlow.value as ActiveState).episodeNumber)
        assertEquals(liked, (vm.uiStateFlow.value as ActiveState).liked)
    }

    @Test
    fun reopeningSeeksTenSecondsBeforeTheSavedPosition() {
        val vm = ShortsViewModel(app)
        // seriesSlug and episodeNumber are set by hand instead of through load.
        vm.seriesSlug = "c1"
        vm.episodeNumber = 1
        runBlocking {
            // 12 000 ms saved under resumeKey(1) comes back 10 s earlier, as 2 000 ms.
            vm.resumeRepository.save(vm.resumeKey(1), 12_000L)
            ShortsSyncCoroutine(2, vm, 1).run()
        }
        assertEquals(2_000L, vm.player.currentPosition)
    }
}
