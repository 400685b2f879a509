package app.catalog

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.SeriesHistoryEntry
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** Home: the rows come from the stand-in; a played title then shows under "Continuar assistindo". */
@RunWith(RobolectricTestRunner::class)
class HomeViewModelTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun rowsLoadAndAPlayedTitleComesBackUnderContinue() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = HomeViewModel(app)
        waitFor { !vm.uiState.value.loading }
        val state = vm.uiState.value
        assertEquals(listOf("d1", "d2", "d3", "d4"), state.doramasDestaque.take(4).map { it.id })
        assertEquals(listOf("ceo", "vinganca"), state.trilhas.map { it.tag })
        assertTrue(state.curtasEmAlta.isNotEmpty())
        // Hero: curtas and series alternate, starting with a curta; the promo is its first entry.
        assertEquals(ItemFormat.SHORT, state.hero.first().format)
        assertTrue(state.hero.any { it.format == ItemFormat.LONG && it.dorama != null })
        assertEquals(state.hero.first(), state.promo)

        // While home shows, only titles with a saved position come back: the dorama opened without one stays out.
        vm.viewModelScope.launch { vm.collectContinue() }
        val film = StoreItem(101, StoreKind.MOVIE, "Fuga pelo Cerrado", null)
        runBlocking {
            vm.seriesHistoryRepository.record(SeriesHistoryEntry("d2", "dorama", "O Detetive de Busan", null, "d2-s1e1", "T1 E1"))
            vm.resumeRepository.save(101, 5_000L)
            vm.watchHistoryRepository.record(film)
        }
        waitFor { vm.uiState.value.continueItems.any { it is DoramaItem && it.item.id == 101 } }
        assertTrue(vm.uiState.value.continueItems.none { it is SerieItem })
        vm.removeFromContinue(DoramaItem(film))
        waitFor { vm.uiState.value.continueItems.none { it is DoramaItem && it.item.id == 101 } }
    }
}
