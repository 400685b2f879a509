/*
 * Checks two paths without StubServer or a session: DispatchAction on a detail with no episodes
 * calls the upsell callback instead of the play one, and the screen from
 * AppComposables.LoadingIndicator shows a refusal message after its subscribe button is pressed
 * without calling its subscribe callback.
 */
package app.screens

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.ui.screens.AppComposables
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.composeRoot
import com.melrelin.app.clickText
import com.melrelin.app.findText
import com.melrelin.app.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The dorama upsell: Watch on a dorama without episodes opens it; subscribing there stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class DoramaUpsellTest {
    @Test
    fun watchWithoutEpisodesOpensTheUpsellAndSubscribingIsRefused() {
        var upsell = false
        // The episode list is empty; the play callback throws, so the test fails if DispatchAction
        // tries to play anything.
        val empty = DoramaDetail("d0", "Sem episódios", null, null, null, null, null, null, emptyList(), null, emptyList())
        DispatchAction(empty, { _: String -> error("nothing to play") }, { upsell = true }, 0).invoke()
        assertTrue(upsell)

        var subscribed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppComposables.LoadingIndicator({}, { subscribed = true }) }
        val root = activity.composeRoot()
        waitFor(50) { root.semanticsOwner.rootSemanticsNode.findText("Assinar plano") != null }
        root.semanticsOwner.rootSemanticsNode.clickText("Assinar plano")
        // The wait ends only once the refusal text is on screen, so the assertion below runs after
        // the press has been handled.
        waitFor(50) { root.semanticsOwner.rootSemanticsNode.findText("Assinatura não concluída.") != null }
        assertFalse(subscribed)
    }
}
