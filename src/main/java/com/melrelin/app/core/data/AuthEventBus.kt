/*
 * Process-wide broadcast of AuthEvents; publish never suspends, so events emitted with no
 * collector or beyond eight buffered ones are dropped.
 */
package com.melrelin.app.core.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object AuthEventBus {
    private val _events: MutableSharedFlow<AuthEvent> = MutableSharedFlow(extraBufferCapacity = 8)
    val events: SharedFlow<AuthEvent> = _events
    fun publish(event: AuthEvent) {
        _events.tryEmit(event)
    }
}
