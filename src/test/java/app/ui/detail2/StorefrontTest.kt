package app.ui.detail2

import android.os.Looper
import app.data.AuthRepositoryProvider
import app.screens.DoramasViewModel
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

/** Storefront: the movie categories, cards and a rail; the series list and its genre filter. */
@RunWith(RobolectricTestRunner::class)
class StorefrontTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun moviesShowCategoriesAndRailsAndSeriesFilterByGenre() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = CatalogViewModel(app)
        waitFor { vm.state.value.categoryCards.size == 3 && vm.state.value.spotlight.isNotEmpty() }
        assertEquals(listOf("10", "11", "12"), vm.state.value.categoryCards.map { it.categoryId })
        assertTrue(vm.state.value.categoryCards.all { it.streamCount > 0 })
        vm.loadCategoryStreams("10", false)
        waitFor { vm.state.value.rails["10"] is Loaded }
        assertTrue((vm.state.value.rails["10"] as Loaded).items.isNotEmpty())

        val series = DoramasViewModel(AuthRepositoryProvider.doramasRepository(app))
        waitFor { !series.state.value.loading && series.state.value.items.isNotEmpty() }
        assertEquals(listOf("d1", "d2", "d3", "d4"), series.state.value.items.take(4).map { it.id })
        series.loadMore()
        waitFor { series.state.value.items.size == 33 && series.state.value.endReached }
        series.setGenreFilter("Suspense")
        waitFor { !series.state.value.loading }
        assertEquals(listOf("d2"), series.state.value.items.map { it.id })
        assertTrue(series.state.value.endReached)
    }
}
