/*
 * Composes the subscription screen for curta c1 against the stub server, with a saved session, and
 * checks the remaining-episode count and price that it loads. The subscribe callback only flips a
 * flag. assertFalse therefore shows that pressing Assinar agora does not call it.
 */
package app.ui.home

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import com.melrelin.app.composeRoot
import com.melrelin.app.clickText
import com.melrelin.app.findText
import com.melrelin.app.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The curtas upgrade route: counts and price of the curta; subscribing reaches the unpaid billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class CurtasUpgradeTest {
    @Test
    fun showsTheCountsAndSubscribingLeavesTheScreenUnpaid() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        var subscribed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HomeScreens.subscriptionScreen("c1", {}, { subscribed = true }) }
        val root = activity.composeRoot()
        // 10 episodes, 4 free: "faltam 6", at the plan's price.
        waitFor(50) { root.semanticsOwner.rootSemanticsNode.findText("faltam 6") != null }
        // The !! fails the test with an exception when the price text is absent, so no separate
        // assertion is needed.
        root.semanticsOwner.rootSemanticsNode.findText("R$ 9,90")!!
        root.semanticsOwner.rootSemanticsNode.clickText("Assinar agora")
        assertFalse(subscribed)
    }
}
