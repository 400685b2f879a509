package com.melrelin.app.core.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Held by the player for its heartbeats; the beats themselves go out through XtreamApi.heartbeat. */
class HeartbeatManager {
    // Sends a beat at once and then every 30 s until the returned job is cancelled.
    fun start(scope: CoroutineScope, beat: suspend () -> Unit): Job = scope.launch {
        while (true) {
            runCatching { beat() }
            delay(30_000L)
        }
    }
}
