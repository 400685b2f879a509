package com.melrelin.app.core.data

import ba.g0_2
import ba.p_2
import ba.t_2
import ba.u_2
import ga.f_2
import n8.q_2

internal class AuthStatusInterceptor : u_2 {
    override fun intercept(chain: t_2): g0_2 {
        val realChain = chain as f_2
        val requestIn = realChain.i as q_2
        // Requests carrying this marker header never raise a session-expired event;
        // the marker itself is stripped before the request goes out.
        val skipSessionEvent = (requestIn.d as ba.q_2).a("X-Drop-No-Auth-Event") != null
        // Only a marked request is rebuilt; unmarked requests go out as they came in.
        val request = if (skipSessionEvent) {
            requestIn.h().apply {
                (m as p_2).x("X-Drop-No-Auth-Event")
            }.h()
        } else {
            requestIn
        }
        val response = realChain.f(request)
        // The response is returned unchanged either way; the event only notifies AuthEventBus
        // listeners.
        if (!skipSessionEvent && response.m == 401) {
            AuthEventBus.publish(AuthEvent.SessionExpired)
        }
        return response
    }
}
