/*
 * Checks D-pad focus order on a dorama detail under a landscape TV configuration. LabeledButton
 * and a LanguageBadge drawn over its top-left corner share one Box, and the badge takes initial
 * focus. Key events go through the view root as D-pad input, with each code sent as a DOWN then an
 * UP and the looper idled afterwards. Two variables record outcomes: watched for the Watch action,
 * and acted for the episode's.
 */
package app.ui.screens

import android.os.Looper
import android.view.InputDevice
import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.DoramaEpisode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class DoramaDetailFocusTest {
    /**
     * From the back button drawn over a dorama's detail, DOWN reaches the genre chip, then Watch;
     * the next DOWN reaches the episode, whose CENTER hands the detail on.
     */
    @Test
    fun downFromBackReachesWatchThenTheEpisode() {
        var watched = false
        var acted: DoramaDetail? = null
        val episode = DoramaEpisode("d1-s1e1", 1, 1, "Episódio 1", null, null)
        val detail = DoramaDetail("d1", "Flores", null, null, "Romance", 8.4, "2022", "Plot", listOf("A"), null, listOf(episode))
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            val back = remember { FocusRequester() }
            Box(Modifier.fillMaxSize()) {
                LabeledButton(detail, null, { watched = true }, { acted = it }, {})
                LanguageBadge({}, Modifier.align(Alignment.TopStart).padding(start = 16.dp, top = 8.dp).focusRequester(back))
            }
            // Focus is requested after the first composition, once the FocusRequester is attached
            // to the badge.
            LaunchedEffect(Unit) { back.requestFocus() }
        }
        val root = activity.window.decorView
        // Without window focus the view root drops key input, so focus is granted before any key
        // is sent.
        root.viewRootImpl.windowFocusChanged(true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        val down = KeyEvent.KEYCODE_DPAD_DOWN
        // Two DOWNs reach Watch, and CENTER presses it. The next DOWN moves to the episode, and
        // CENTER there passes the detail to acted.
        for (code in listOf(down, down, KeyEvent.KEYCODE_DPAD_CENTER, down, KeyEvent.KEYCODE_DPAD_CENTER)) {
            for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                // The arguments are downTime, eventTime, action, key code, repeat, meta state,
                // device id, scan code, flags and source. SOURCE_DPAD marks the event as D-pad
                // input.
                root.viewRootImpl.dispatchInputEvent(KeyEvent(0, 0, action, code, 0, 0, 7, 0, 0, InputDevice.SOURCE_DPAD))
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
            // After a CENTER that has not yet reached the episode, Watch must have fired. This
            // shows the first CENTER landed on Watch.
            if (code == KeyEvent.KEYCODE_DPAD_CENTER && acted == null) assertTrue(watched)
        }
        // acted must equal the detail given to LabeledButton.
        assertEquals(detail, acted)
    }
}
