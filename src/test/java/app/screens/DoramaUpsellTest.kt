package app.screens

import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.ui.screens.AppComposables
import com.melrelin.app.core.data.DoramaDetail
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
    private fun find(node: SemanticsNode, text: String): SemanticsNode? =
        if (node.config.getOrNull(SemanticsProperties.Text)?.any { text in it.text } == true) node
        else node.children.firstNotNullOfOrNull { find(it, text) }

    @Test
    fun watchWithoutEpisodesOpensTheUpsellAndSubscribingIsRefused() {
        var upsell = false
        val empty = DoramaDetail("d0", "Sem episódios", null, null, null, null, null, null, emptyList(), null, emptyList())
        DispatchAction(empty, { _: String -> error("nothing to play") }, { upsell = true }, 0).invoke()
        assertTrue(upsell)

        var subscribed = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppComposables.LoadingIndicator({}, { subscribed = true }) }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0).let { (it as ViewGroup).getChildAt(0) as ViewRootForTest }
        waitFor(50) { find(root.semanticsOwner.rootSemanticsNode, "Assinar plano") != null }
        find(root.semanticsOwner.rootSemanticsNode, "Assinar plano")!!.config[SemanticsActions.OnClick].action!!()
        waitFor(50) { find(root.semanticsOwner.rootSemanticsNode, "Assinatura não concluída.") != null }
        assertFalse(subscribed)
    }
}
