package com.melrelin.app.core.data

import android.util.Log

import okhttp3.Interceptor
import okhttp3.Response

/**
 * OkHttp interceptor que loguea (Logcat, tag DropVodInfo) la respuesta
 * cruda de `get_vod_info`. Los errores del probe se ignoran.
 */
private class VodInfoProbeInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        val url = request.url
        if (url.queryParameter("action") == "get_vod_info") {
            // Logging failures never fail the request.
            runCatching {
                // Peeks at most 8192 bytes, leaving the body unconsumed for the caller.
                val buffer = response.peekBody(8192).string()
                Log.d("DropVodInfo", "vod_id=${url.queryParameter("vod_id")} body=${buffer.take(3500)}")
            }
        }
        return response
    }
}
