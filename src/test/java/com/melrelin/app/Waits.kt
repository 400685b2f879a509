package com.melrelin.app

import android.os.Looper
import java.time.Duration
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/**
 * Runs the main looper until [done] holds, for at most 30 s (wall clock, so a loaded machine still gets there); fails the test otherwise. A [stepMs]
 * above 0 also moves the looper's clock that far each round, for timers (debounces, tickers).
 */
fun waitFor(stepMs: Long = 0, done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    while (!done() && System.currentTimeMillis() < end) {
        if (stepMs > 0) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs)) else shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(done())
}

/** Lets the main looper, Compose frames and background work (network replies, wall-clock delays) run for [ms]. */
fun settle(ms: Long) {
    val end = System.currentTimeMillis() + ms
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}
