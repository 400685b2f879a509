package app.ui.home

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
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
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun showsTheCountsAndSubscribingLeavesTheScreenUnpaid() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        var subscribed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { HomeScreens.subscriptionScreen("c1", {}, { subscribed = true }) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) as ViewRootForTest }
        // 10 episodes, 4 free: "faltam 6", at the plan's price.
        waitFor(50) { find(root.semanticsOwner.rootSemanticsNode, "faltam 6") != null }
        find(root.semanticsOwner.rootSemanticsNode, "R$ 9,90")!!
        find(root.semanticsOwner.rootSemanticsNode, "Assinar agora")!!.config[SemanticsActions.OnClick].action!!()
        assertFalse(subscribed)
    }
}
