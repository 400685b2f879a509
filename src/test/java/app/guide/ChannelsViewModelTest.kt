package app.guide

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.effects.AppThemeDefaults
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.composeRoot
import com.melrelin.app.clickText
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.runBlocking
import com.melrelin.app.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The guide: live categories and channels, a category change and back to all, each channel's now and next. */
@RunWith(RobolectricTestRunner::class)
class ChannelsViewModelTest {

    @Test
    fun guideShowsCategoriesChannelsAndNowNext() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = ChannelsViewModel(app)
        waitFor(10) { vm.state.value.channels is LoadedState }
        assertEquals(listOf("30", "31", "32"), vm.state.value.categories.map { it.id })
        assertEquals(4, (vm.state.value.channels as LoadedState).channels.size)

        vm.selectCategory("32")
        assertEquals(listOf(303, 304), (vm.state.value.channels as LoadedState).channels.map { it.streamId })

        vm.loadShortEpg(301)
        vm.loadShortEpg(304)
        waitFor(10) { vm.state.value.epg[301] is EpgState.Loaded && vm.state.value.epg[304] == EpgState.Empty }
        val programmes = (vm.state.value.epg[301] as EpgState.Loaded).programmes
        // Titles arrive base64-encoded and come out decoded; the provider marks the one airing now.
        val shows = listOf("Jornal da Manhã", "Boletim do Meio-Dia", "Repórter Cidade", "Jornal da Noite")
        assertTrue(programmes.all { it.title in shows } && programmes.count { it.markedNow } == 1)

        // On screen, CENTER on the focused first channel of the category opens it.
        var played: Any? = null
        var search = false
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Reduced motion keeps the live dot still (an endless animation never lets the test's looper idle).
        activity.setContent {
            CompositionLocalProvider(AppThemeDefaults.LocalReducedMotion provides true) {
                rows.DoramaItemRow.ChannelsContent({ played = it }, {}, {}, {}, {}, { search = true }, {}, vm)
            }
        }
        waitFor(10) { vm.state.value.epg[303] != null }
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            activity.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_DPAD_CENTER))
        }
        waitFor(10) { played == 303 }
        // "Todos" shows every channel again; the sections bar's search opens search.
        val root = activity.composeRoot().semanticsOwner.rootSemanticsNode
        root.clickText("Todos")
        assertEquals(4, (vm.state.value.channels as LoadedState).channels.size)
        root.clickText("BUSCAR")
        assertTrue(search)
    }
}
