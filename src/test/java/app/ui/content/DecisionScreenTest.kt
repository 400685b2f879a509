/*
 * Checks the splash's routing. Each decide() call composes DecisionScreen in a fresh activity,
 * drains the main looper and returns the route it reported. Clearing or saving the session
 * repository before a call therefore selects which route is expected.
 */
package app.ui.content

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.data.AuthRepositoryProvider
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The splash goes to login without a saved session and to home with one. */
@RunWith(RobolectricTestRunner::class)
class DecisionScreenTest {
    /**
     * Returns null if DecisionScreen has not called back by the time the looper is idle, and
     * assertEquals then reports that as a mismatch.
     */
    private fun decide(): String? {
        var decided: String? = null
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ContentScreens.DecisionScreen { decided = it } }
        // Runs the queued main-thread work, including the composition and any effect that calls
        // back, before decided is read.
        ShadowLooper.idleMainLooper()
        return decided
    }

    @Test
    fun loginWithoutSessionHomeWithOne() {
        val sessions = AuthRepositoryProvider.sessionRepository(RuntimeEnvironment.getApplication())
        runBlocking { sessions.clear() }
        assertEquals("login", decide())
        sessions.save(Session("demo", "demo123"))
        assertEquals("home", decide())
    }
}
