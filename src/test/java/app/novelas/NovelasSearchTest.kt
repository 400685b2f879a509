package app.novelas

import app.coroutines.SuspendTaskCoroutine
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import com.melrelin.app.waitFor

/** The novelas search (SuspendTaskCoroutine 28): the query narrows the short novelas and ends the searching flag. */
@RunWith(RobolectricTestRunner::class)
class NovelasSearchTest {
    @Test
    fun searchNarrowsTheShortNovelas() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = NovelasViewModel(AuthRepositoryProvider.novelasRepository(app))
        // The first load runs on the main looper; it must end before the search blocks that thread.
        waitFor { !vm.state.value.loading }
        vm.uiState.update { it.copy(searching = true) }
        runBlocking { SuspendTaskCoroutine(vm, "fazenda", 28).invoke(null) }
        assertEquals(listOf("ns2") to false, vm.state.value.searchResults.map { it.id } to vm.state.value.searching)
    }
}
