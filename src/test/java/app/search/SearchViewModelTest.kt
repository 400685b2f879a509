/*
 * Feeds SearchViewModel a query one letter at a time and waits for the delayed search against
 * StubServer to fill the four result lists. The query is built with append and backspace, then
 * replaced with setQuery to check the one-letter case, which empties the lists with no wait.
 */
package app.search

import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.ShortCard
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.melrelin.app.waitFor
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Search: one letter asks nothing; two or more search the stand-in after 300 ms, grouped by kind. */
@RunWith(RobolectricTestRunner::class)
class SearchViewModelTest {

    @Test
    fun queryShowsMatchesGroupedByKind() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123"))
        val vm = SearchViewModel(AuthRepositoryProvider.doramasRepository(app))
        "Romanc".forEach { vm.append(it.toString()) }
        // Typing Romanc, removing one letter and adding c and e leaves Romance, which shows append
        // and backspace edit one query in place.
        vm.backspace()
        vm.append("c")
        vm.append("e")
        // Polls until the curtas list is filled and loading is over, since the request only starts
        // after the delay.
        waitFor(50) { vm.state.value.curtas.isNotEmpty() && !vm.state.value.loading }
        val state = vm.state.value
        assertEquals("Romance", state.query)
        assertTrue(state.doramas.any { (it as DoramaCard).name == "Flores de Inverno" })
        assertEquals(listOf("ds1"), state.doramaShorts.map { (it as ShortCard).id })
        assertEquals(listOf("ns1"), state.novelas.map { (it as ShortCard).id })
        assertEquals(listOf("c1", "c3"), state.curtas.map { (it as ShortCard).id })

        // One letter clears the results without a request.
        vm.setQuery("R")
        // The new state must equal the old one with only the query changed and the four lists
        // emptied, so loading and every other field are compared too.
        assertTrue(state.copy(query = "R", doramas = emptyList(), doramaShorts = emptyList(), novelas = emptyList(), curtas = emptyList()) == vm.state.value)
    }
}
