/*
 * Tests ShortsListViewModel and ShortsDetailViewModel against StubServer with a saved session: the
 * genre cards and their counts, opening a genre and its single short page, paging to 60, and the
 * lock flags on a detail's episodes. Each load is asynchronous, so every check waits for its
 * loading flag first.
 */
package app.shorts

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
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

/** The curtas feed and detail through their view models, against the server stand-in (account demo, unpaid). */
@RunWith(RobolectricTestRunner::class)
class CurtasFeedDetailTest {
    private val app = RuntimeEnvironment.getApplication()


    /**
     * Runs before each test, so every view model is built after the session is saved.
     */
    @Before
    fun signIn() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
    }

    @Test
    fun feedShowsGenresWithCountsAndAGenreListsItsCurtas() {
        val vm = ShortsListViewModel(app)
        waitFor { !vm.state.value.loading && vm.state.value.categoryCards.isNotEmpty() }
        val romance = vm.state.value.categoryCards.first { it.title == "Romance" }
        assertTrue(romance.streamCount > 0)
        assertEquals("Em alta", vm.state.value.filters[0].label())

        // selectCard sets viewingFolder straight away; the list loads after and must hold exactly
        // as many cards as the genre card counted, each of genre Romance.
        vm.selectCard(romance.categoryId)
        assertTrue(vm.state.value.viewingFolder)
        waitFor { !vm.state.value.listLoading }
        assertEquals(romance.streamCount, vm.state.value.cards.size)
        assertTrue(vm.state.value.cards.all { it.genre == "Romance" })
        // Fewer than 30 came back, so the list has ended and no further page is asked for.
        assertTrue(vm.state.value.endReached)
    }

    @Test
    fun detailListsEpisodesWithLocksPastTheFreeOnes() {
        val vm = ShortsDetailViewModel(app)
        vm.load("c1")
        waitFor { vm.state.value is LoadedState }
        val detail = (vm.state.value as LoadedState).detail
        assertEquals(4, detail.freeEpisodes)
        // With 4 free episodes, episodes 1 to 4 are unlocked and the fifth, the first past the
        // free ones, is locked.
        assertEquals(listOf(false, false, false, false, true), detail.episodes.take(5).map { it.locked })
    }

    @Test
    fun scrollingLoadsTheNextThirty() {
        val vm = ShortsListViewModel(app)
        waitFor { vm.state.value.categoryCards.isNotEmpty() }
        vm.selectCard(vm.state.value.categoryCards.first { it.title == "Com\u00e9dia" }.categoryId)
        waitFor { !vm.state.value.listLoading }
        assertEquals(30, vm.state.value.cards.size)
        // The first page holds 30; the next page adds 30 more, 60 in all, so pages append rather
        // than replace.
        vm.loadNextPage()
        waitFor { !vm.state.value.loadingMore }
        assertEquals(60, vm.state.value.cards.size)
    }
}
