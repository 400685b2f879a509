package com.melrelin.app.core.data

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow as a0_2
import kotlinx.coroutines.flow.MutableSharedFlow as w_2

object AuthEventBus {
    private val _events: w_2<AuthEvent> = MutableSharedFlow(extraBufferCapacity = 8)
    val events: a0_2<AuthEvent> = _events
    fun publish(event: AuthEvent) {
        // publish does not suspend, so the interceptor can call it directly.
        _events.tryEmit(event)
    }
}
