package app.favorites

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Favorites: "my list" and the watch history entries that have a saved position. */
@RunWith(RobolectricTestRunner::class)
class FavoritesViewModelTest {
    @Test
    fun listsMyListAndResumableHistory() {
        val app = RuntimeEnvironment.getApplication()
        AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123"))
        val saved = StoreItem(7, StoreKind.SERIES, "Sombras do Pantanal", null)
        val played = StoreItem(3, StoreKind.MOVIE, "Fuga pelo Cerrado", null, resumeId = 30)
        val unstarted = StoreItem(4, StoreKind.MOVIE, "Tia Nena e o Bolo Perdido", null)
        runBlocking {
            AuthRepositoryProvider.myListRepository(app).toggle(saved)
            AuthRepositoryProvider.watchHistoryRepository(app).record(played)
            AuthRepositoryProvider.watchHistoryRepository(app).record(unstarted)
            AuthRepositoryProvider.resumeRepository(app).save(30, 120_000L)
        }
        val vm = FavoritesViewModel(app)
        val end = System.currentTimeMillis() + 10_000
        while ((vm.uiState.value.myList.isEmpty() || vm.uiState.value.continueWatching.isEmpty()) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertEquals(listOf(saved), vm.uiState.value.myList)
        // The unstarted title has no position, so only the played one can be continued.
        assertEquals(listOf(played), vm.uiState.value.continueWatching)
        assertTrue(vm.uiState.value.continueWatching.none { it.id == unstarted.id })
    }
}
