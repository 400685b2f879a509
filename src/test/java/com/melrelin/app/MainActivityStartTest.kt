/*
 * Starts MainActivity against the stub server twice, first with the session cleared and then with
 * one saved. It identifies the opened screen from the texts found: Senha marks login, and INÍCIO
 * marks the home bottom bar. Each start builds a new activity, so the saved session is read
 * afresh.
 */
package com.melrelin.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.AuthRepositoryProvider
import com.melrelin.app.core.data.Session
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** MainActivity opens login without a saved session and home (with the bottom bar) with one. */
@RunWith(RobolectricTestRunner::class)
class MainActivityStartTest {
    private fun textsAfterStart(): List<String> {
        StubServer.baseUrl
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Thirty rounds of 50 ms of looper time plus 20 ms of real sleep give background work,
        // such as network replies, time to post results before the texts are collected.
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(20) }
        val texts = mutableListOf<String>()
        fun walk(n: SemanticsNode) { texts += n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }; n.children.forEach(::walk) }
        // Searches the whole decor view tree for every Compose root, because the window may hold
        // more than one.
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()
        // Unmerged semantics keep each text on its own node rather than folding it into a parent.
        roots(activity.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return texts
    }

    @Test
    fun loginWithoutSessionHomeWithOne() {
        val sessions = AuthRepositoryProvider.sessionRepository(RuntimeEnvironment.getApplication())
        runBlocking { sessions.clear() }
        // Both presence and absence are asserted, so a screen showing both labels fails.
        assertTrue(textsAfterStart().let { "Senha" in it && "INÍCIO" !in it })
        sessions.save(Session("demo", "demo123"))
        assertTrue(textsAfterStart().let { "INÍCIO" in it && "Senha" !in it })
    }
}
