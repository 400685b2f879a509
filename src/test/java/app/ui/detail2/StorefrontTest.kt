/*
 * Drives the catalog and series view models against the stub server, then composes two screens to
 * check their clickable chips. A session is saved first, and the server is started before any
 * repository is built. Each step waits on view-model state with waitFor because loads finish
 * asynchronously. The series view model is reused from the data checks through to the on-screen
 * country chip, so its filter state carries over between them.
 */
package app.ui.detail2

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.data.AuthRepositoryProvider
import app.screens.DoramasViewModel
import app.ui.episodes.SeriesScreens
import app.ui.helpers.ScreenHelpers
import com.melrelin.app.composeRoot
import com.melrelin.app.clickText
import com.melrelin.app.findText
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** Storefront: the movie categories, cards, a rail and its sections; the series list, its genre and country filters. */
@RunWith(RobolectricTestRunner::class)
class StorefrontTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun moviesShowCategoriesAndRailsAndSeriesFilterByGenre() {
        // Read only for its side effect, which starts the server and sets app.server. This must
        // happen before the view models build the data layer that reads that setting.
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = CatalogViewModel(app)
        // Both conditions must hold in the same check, since the cards and the spotlight load
        // asynchronously.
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
        // After one loadMore, the expected full list has 33 items with endReached set.
        waitFor { series.state.value.items.size == 33 && series.state.value.endReached }
        // A genre filter replaces the list. Only d2 matches Suspense, and the filtered result is
        // also marked as ended.
        series.setGenreFilter("Suspense")
        waitFor { !series.state.value.loading }
        assertEquals(listOf("d2"), series.state.value.items.map { it.id })
        assertTrue(series.state.value.endReached)

        // On screen: the series' country chip filters the list; the movies' "CURTAS" opens curtas.
        series.setGenreFilter(null)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SeriesScreens.heroSection({}, { "" }, 0, null, series) }
        // findText matches by substring, so the chip's label only needs to contain JAPÃO.
        waitFor { activity.composeRoot().semanticsOwner.rootSemanticsNode.findText("JAPÃO") != null }
        // clickText invokes the node's OnClick action directly instead of sending a key.
        activity.composeRoot().semanticsOwner.rootSemanticsNode.clickText("JAPÃO")
        waitFor { !series.state.value.loading }
        assertEquals(listOf("d3", "d33"), series.state.value.items.map { it.id })
        var curtas = false
        // Only the fourth callback sets curtas, so the assertion shows that CURTAS is wired to
        // that slot.
        activity.setContent { ScreenHelpers.CardItem(StoreKind.MOVIE, {}, {}, { curtas = true }, {}, {}, {}, {}, vm) }
        waitFor { activity.composeRoot().semanticsOwner.rootSemanticsNode.findText("CURTAS") != null }
        activity.composeRoot().semanticsOwner.rootSemanticsNode.clickText("CURTAS")
        assertTrue(curtas)
    }
}
