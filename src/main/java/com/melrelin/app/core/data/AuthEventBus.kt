package com.melrelin.app.core.data

import v9.a0_2
import v9.e0_2
import v9.w_2

object AuthEventBus {
    private val _events: w_2<AuthEvent> = e0_2.b(8, 5, null)
    val events: a0_2<AuthEvent> = _events
    fun publish(event: AuthEvent) {
        // publish does not suspend, so the interceptor can call it directly.
        _events.c(event)
    }
}
