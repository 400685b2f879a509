package app.player3

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Settings: the plan from the entitlements, a switch that keeps its value, clearing and logout. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun planSwitchClearAndLogout() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        val sessions = AuthRepositoryProvider.sessionRepository(app)
        sessions.save(Session("demo", "demo123"))
        val vm = PlayerViewModel(app)
        // The stand-in's entitlements are unpaid: tier "fan".
        waitFor { vm.pendingUpdates.value != null }
        assertEquals("Fã", vm.pendingUpdates.value!!.planLabel)
        assertTrue(vm.pendingUpdates.value!!.active)

        runBlocking { SettingsUpdateJob(0, vm, false)() }
        val reopened = PlayerViewModel(app)
        waitFor { !reopened.autoplay.value }

        runBlocking {
            vm.watchHistoryRepository.record(StoreItem(3, StoreKind.MOVIE, "Fuga pelo Cerrado", null))
            vm.resumeRepository.save(3, 5_000L)
            ClearHistoryJob(vm, null, 0)()
            assertTrue(vm.watchHistoryRepository.items.first().isEmpty())
            assertEquals(0L, vm.resumeRepository.position(3))
        }

        var loggedOut = false
        vm.viewModelScope.launch { vm.eventFlow.first(); loggedOut = true }
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { ClearHistoryJob(1, vm)() }
        waitFor { loggedOut }
        assertNull(sessions.current())
        assertFalse(vm.autoplay.value)
    }
}
