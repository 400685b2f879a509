package com.melrelin.app.core.data

import okhttp3.Interceptor as u_2
import okhttp3.Interceptor.Chain as t_2
import okhttp3.Response as g0_2
import okhttp3.internal.http.RealInterceptorChain as f_2

internal class AuthStatusInterceptor : u_2 {
    override fun intercept(chain: t_2): g0_2 {
        val realChain = chain as f_2
        val requestIn = realChain.request()
        // Requests carrying this marker header never raise a session-expired event;
        // the marker itself is stripped before the request goes out.
        val skipSessionEvent = requestIn.header("X-Drop-No-Auth-Event") != null
        // Only a marked request is rebuilt; unmarked requests go out as they came in.
        val request = if (skipSessionEvent) {
            requestIn.newBuilder().apply {
                removeHeader("X-Drop-No-Auth-Event")
            }.build()
        } else {
            requestIn
        }
        val response = realChain.proceed(request)
        // The response is returned unchanged either way; the event only notifies AuthEventBus
        // listeners.
        if (!skipSessionEvent && response.code == 401) {
            AuthEventBus.publish(AuthEvent.SessionExpired)
        }
        return response
    }
}
