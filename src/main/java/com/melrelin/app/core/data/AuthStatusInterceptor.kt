package com.melrelin.app.core.data

import okhttp3.Interceptor
import okhttp3.Response

internal class AuthStatusInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestIn = chain.request()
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
        val response = chain.proceed(request)
        // The response is returned unchanged either way; the event only notifies AuthEventBus
        // listeners.
        if (!skipSessionEvent && response.code == 401) {
            AuthEventBus.publish(AuthEvent.SessionExpired)
        }
        return response
    }
}
