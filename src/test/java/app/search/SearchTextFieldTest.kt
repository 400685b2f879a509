/*
 * Drives SearchScreen in a Robolectric activity through semantics actions alone: text goes in
 * through the field's SetText action, the tree is polled until a matching curta card appears, the
 * three group headers are checked, and the card's OnClick must pass its id to the open callback.
 */
package app.search

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import com.melrelin.app.composeRoot
import com.melrelin.app.find
import com.melrelin.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Search off TV: text typed in the field gives the grouped results; CENTER on a curta opens it. */
@RunWith(RobolectricTestRunner::class)
class SearchTextFieldTest {
    /**
     * True when the node's Text semantics holds an entry equal to text; a node with no Text
     * property gives false, not an error.
     */
    private fun text(node: SemanticsNode, text: String) = node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun typedTextShowsGroupedResults() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123"))
        var opened = ""
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SearchScreen({}, {}, { opened = it }, {}, SearchViewModel(AuthRepositoryProvider.doramasRepository(app))) }
        val root = activity.composeRoot()
        // measureAndLayoutForTest runs before every read, so each lookup sees the tree after the
        // latest composition and layout.
        val tree = { root.measureAndLayoutForTest(); root.semanticsOwner.rootSemanticsNode }
        waitFor(50) { tree().find { it.config.contains(SemanticsActions.SetText) } != null }
        // Types by invoking the SetText action of the first node that offers one; no key events
        // are sent.
        tree().find { it.config.contains(SemanticsActions.SetText) }!!.config[SemanticsActions.SetText].action!!(AnnotatedString("Romance"))
        // Needs both the title and OnClick, so the clickable card is chosen and not a plain text
        // node with that title.
        val curta = { tree().find { text(it, "O Contrato da Herdeira") && it.config.contains(SemanticsActions.OnClick) } }
        waitFor(50) { curta() != null }
        // !! makes the test fail if any of the three group headers is missing.
        listOf("Doramas", "Novelas", "Curtas").forEach { group -> tree().find { text(it, group) }!! }
        curta()!!.config[SemanticsActions.OnClick].action!!()
        assertEquals("c1", opened)
    }
}
