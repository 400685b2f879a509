/*
 * Tests NovelasViewModel and NovelasViewModel2 against StubServer with a saved session: the facet
 * and first-page load, a genre search, an origin tab, paging, and the detail for a free, a locked
 * and an unknown novela. Every load runs asynchronously, so each assertion first waits for loading
 * to fall.
 */
package app.novelas

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** The novelas list: genre facets, a genre's short novelas, a long-novela tab; the detail's first episode. */
@RunWith(RobolectricTestRunner::class)
class NovelasViewModelTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun genresThenAGenreThenALongNovelaTab() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = NovelasViewModel(AuthRepositoryProvider.novelasRepository(app))
        waitFor { !vm.state.value.loading }
        assertEquals(listOf("Romance", "Drama", "Comédia"), vm.state.value.shortGenreFacets.map { it.genre })
        // 30 items is the size of one page; the paging test below expects the rest on the next
        // one.
        assertEquals(30, vm.state.value.items.size)

        vm.search("Drama")
        // drilled is asserted before the wait, so search must set it straight away while the items
        // arrive later.
        assertTrue(vm.state.value.drilled)
        waitFor { !vm.state.value.loading }
        assertEquals(listOf("ns2"), vm.state.value.items.map { it.id })
        assertTrue(vm.state.value.endReached)

        vm.selectOrigin(NovelaGenres.all[2])
        waitFor { !vm.state.value.loading }
        // posterPath is copied from the actual item, so only id, title and subtitle are really
        // compared.
        assertEquals(listOf(NovelaListItem("n2", "Coração de Istambul", vm.state.value.items[0].posterPath, "Novela · Turquia")), vm.state.value.items)
    }

    @Test
    fun detailLoadsTheNovelaAndItsFirstEpisode() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        // Unlike NovelasViewModel, this one is built from the Application rather than a
        // repository.
        val vm = NovelasViewModel2(app)
        vm.loadNovela("ns1")
        waitFor { !vm.state.value.loading }
        assertEquals("ns1-e1", vm.state.value.episodeId)
        assertEquals(false, vm.state.value.locked)
        assertEquals(6, vm.state.value.novela?.episodeCount)
        // ns4 has no free episode: Watch becomes Subscribe, which opens the upsell route.
        vm.loadNovela("ns4")
        waitFor { !vm.state.value.loading }
        assertEquals(true, vm.state.value.locked)
        // A novela the server no longer has shows the error; no failure escapes to end the app.
        val thread = Thread.currentThread()
        val handler = thread.uncaughtExceptionHandler
        var uncaught: Throwable? = null
        thread.setUncaughtExceptionHandler { _, e -> uncaught = e }
        vm.loadNovela("ns404")
        waitFor { !vm.state.value.loading }
        thread.uncaughtExceptionHandler = handler
        assertEquals(null, uncaught)
        assertEquals("N\u00e3o foi poss\u00edvel carregar a novela", vm.state.value.error)
    }

    @Test
    fun aGenreLoadsThirtyThenTheRestOnTheNextPage() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = NovelasViewModel(AuthRepositoryProvider.novelasRepository(app))
        waitFor { !vm.state.value.loading }
        vm.search("Com\u00e9dia")
        waitFor { !vm.state.value.loading }
        assertEquals(30, vm.state.value.items.size)
        // What the grid's near-end collector (StateCollector kind 5) launches.
        runBlocking { NovelasLoadLambda(1, vm).invoke(this) }
        assertEquals(31, vm.state.value.items.size)
        assertTrue(vm.state.value.endReached)
    }
}
