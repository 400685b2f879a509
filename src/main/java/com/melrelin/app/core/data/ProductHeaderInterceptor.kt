/*
 * OkHttp interceptor that rebuilds each outgoing request with the X-Product header set to the
 * configured product and replaces any earlier value.
 */
package com.melrelin.app.core.data

import okhttp3.Interceptor
import okhttp3.Response

/** Envía X-Product a cada request. */
class ProductHeaderInterceptor(private val product: String) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        builder.header("X-Product", product)
        return chain.proceed(builder.build())
    }
}
