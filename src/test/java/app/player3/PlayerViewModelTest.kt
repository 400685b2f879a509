/*
 * Tests the settings view model of player3: after a session is saved it waits for the plan
 * summary, writes the autoplay switch and reads it back through a fresh view model, clears history
 * and resume positions, then logs out. Each job is invoked directly with runBlocking, and the
 * logout check needs its event collector running first.
 */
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
import com.melrelin.app.waitFor
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Settings: the plan from the entitlements, a switch that keeps its value, clearing and logout. */
@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {

    @Test
    fun planSwitchClearAndLogout() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        val sessions = AuthRepositoryProvider.sessionRepository(app)
        sessions.save(Session("demo", "demo123"))
        val vm = PlayerViewModel(app)
        // The stand-in's entitlements are unpaid: tier "fan".
        waitFor(50) { vm.pendingUpdates.value != null }
        assertEquals("Fã", vm.pendingUpdates.value!!.planLabel)
        assertTrue(vm.pendingUpdates.value!!.active)

        // Writing false and then seeing it on a new view model shows the value is stored, not only
        // held in vm.
        runBlocking { SettingsUpdateJob(0, vm, false)() }
        val reopened = PlayerViewModel(app)
        waitFor(50) { !reopened.autoplay.value }

        runBlocking {
            // One history entry and a 5 000 ms resume for id 3 give the clear something to remove;
            // afterwards the list is empty and position(3) reads 0.
            vm.watchHistoryRepository.record(StoreItem(3, StoreKind.MOVIE, "Fuga pelo Cerrado", null))
            vm.resumeRepository.save(3, 5_000L)
            ClearHistoryJob(vm, null, 0)()
            assertTrue(vm.watchHistoryRepository.items.first().isEmpty())
            assertEquals(0L, vm.resumeRepository.position(3))
        }

        var loggedOut = false
        // The collector is launched and the main looper idled before the logout job runs, so it is
        // already waiting on eventFlow and the event cannot be emitted before anyone collects it.
        vm.viewModelScope.launch { vm.eventFlow.first(); loggedOut = true }
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { ClearHistoryJob(1, vm)() }
        waitFor(50) { loggedOut }
        // Logout removes the stored session, and autoplay still reads false afterwards.
        assertNull(sessions.current())
        assertFalse(vm.autoplay.value)
    }
}
