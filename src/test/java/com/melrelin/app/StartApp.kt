package com.melrelin.app

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.Gravity
import android.view.InputDevice
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.view.inputmethod.EditorInfo
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * The start command (README "Run the app"): runs the app against stubs/server.py and performs
 * -Dsteps (comma-separated: UP DOWN LEFT RIGHT CENTER BACK, text:<chars>, wait:<ms>), writing
 * target/screens/NN.png and NN.txt after the start and after each step. Not a test: surefire's
 * default includes do not match this name, so `mvn test` leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
class StartApp {
    private val remote = InputDevice.Builder().setId(7).setName("remote")
        .setSources(InputDevice.SOURCE_DPAD or InputDevice.SOURCE_KEYBOARD).build()
    private val dir = System.getProperty("start.dir") ?: "target" // -Dstart.dir for a second copy
    private val out = File(dir, "screens")
    private val saved = File(dir, "app-data")

    @Test
    fun run() {
        if (System.getProperty("stub.args") == null) System.setProperty("stub.args", "--long") // 24 s clips
        StubServer.baseUrl // starts stubs/server.py and points app.server at it
        try {
            // The app's saved data (session, settings) lives on between runs, as on a device.
            val data = RuntimeEnvironment.getApplication().dataDir
            if (System.getProperty("fresh") != null) saved.deleteRecursively()
            if (saved.exists()) saved.copyRecursively(data, overwrite = true)
            out.deleteRecursively(); out.mkdirs()
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false) // a TV: no touch mode
            shadowOf(RuntimeEnvironment.getApplication().packageManager).apply { setSystemFeature("android.software.leanback", System.getProperty("leanback") == "true"); /* off by default: the jobs were checked without the TV pivot scrolling */ setSystemFeature("android.hardware.touchscreen", false) }
            installDecoders() // the players' clips decode as on a device
            val name = System.getProperty("activity") ?: "com.melrelin.app.MainActivity"
            val activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity::class.java)).setup().get()
            topWindow()
            ShadowChoreographer.setPaused(true) // frames on the looper's clock; unpaused, each frame request moves the clock itself, so an endless animation (the guide's live pulse) never lets an idle end
            settle(1500)
            shoot(activity, 0, "start")
            val steps = System.getProperty("steps").orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            steps.forEachIndexed { i, step ->
                when {
                    step.startsWith("wait:") -> settle(step.removePrefix("wait:").toLong())
                    step.startsWith("text:") -> { type(step.removePrefix("text:")); settle(500) }
                    else -> { key(step); settle(500) }
                }
                shoot(activity, i + 1, step)
            }
            saved.deleteRecursively(); data.copyRecursively(saved, overwrite = true)
        } finally {
            StubServer.stop()
        }
    }

    /** The window on top (the activity's, or a dialog's), given window focus as on a device. */
    private fun topWindow(): View = WindowManagerGlobal.getInstance().windowViews.last { it.isShown }.also {
        if (!it.hasWindowFocus()) it.viewRootImpl.windowFocusChanged(true) // else its key input is dropped
    }

    private fun key(step: String) {
        val code = if (step == "BACK") KeyEvent.KEYCODE_BACK else KeyEvent.keyCodeFromString("KEYCODE_DPAD_$step")
        require(code != KeyEvent.KEYCODE_UNKNOWN) { "unknown step $step" }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
            val event = KeyEvent(now, now, action, code, 0, 0, remote.id, 0, 0, remote.sources)
            shadowOf(event).setDevice(remote) // a real D-pad, so a focused text field lets the key move focus
            topWindow().viewRootImpl.dispatchInputEvent(event)
        }
    }

    /** Types into the focused field through its input connection, else as key presses. */
    private fun type(chars: String) {
        val ic = topWindow().findFocus()?.onCreateInputConnection(EditorInfo())
        if (ic != null) ic.commitText(chars, 1)
        else KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents(chars.toCharArray()).forEach { topWindow().dispatchKeyEvent(it) }
    }

    private fun shoot(activity: Activity, n: Int, step: String) {
        val windows = WindowManagerGlobal.getInstance().windowViews.filter { it.isShown && it.width > 0 }
        val first = windows.first()
        val bitmap = Bitmap.createBitmap(first.width, first.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        for (w in windows) { // placed as the window manager would (a dialog in the middle)
            val lp = w.layoutParams as WindowManager.LayoutParams
            val at = Rect().also { Gravity.apply(lp.gravity, w.width, w.height, Rect(0, 0, first.width, first.height), lp.x, lp.y, it) }
            canvas.save(); canvas.translate(at.left.toFloat(), at.top.toFloat()); w.draw(canvas); canvas.restore()
        }
        val file = "%02d".format(n)
        File(out, "$file.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = mutableListOf<String>()
        windows.flatMap { composeRoots(it) }.forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode, false, texts) }
        if (activity.isFinishing) texts += "(the app has closed)"
        File(out, "$file.txt").writeText(texts.joinToString("\n", postfix = "\n"))
        println("== $file $step ==\n" + texts.joinToString("\n"))
    }

    private fun composeRoots(v: View): List<ViewRootForTest> = when (v) {
        is ViewRootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { composeRoots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Texts in tree order; "> " marks the focused node and what it holds, [..] a text field. */
    private fun walk(node: SemanticsNode, focused: Boolean, texts: MutableList<String>) {
        val c = node.config
        val f = focused || c.getOrNull(SemanticsProperties.Focused) == true
        val mine = c.getOrNull(SemanticsProperties.ContentDescription).orEmpty() +
            c.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(c.getOrNull(SemanticsProperties.EditableText)?.let { "[${it.text}]" })
        mine.filter { it.isNotEmpty() }.forEach { texts += (if (f) "> " else "") + it }
        node.children.forEach { walk(it, f, texts) }
    }
}
