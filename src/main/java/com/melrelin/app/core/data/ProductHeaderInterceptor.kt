package com.melrelin.app.core.data

import okhttp3.Interceptor as u_2
import okhttp3.Interceptor.Chain as t_2
import okhttp3.Response as g0_2

import okhttp3.internal.http.RealInterceptorChain as f_2

/** Envía X-Product a cada request. */
class ProductHeaderInterceptor(private val product: String) : u_2 {
    /**
     * Every request through this client carries the product value given at construction.
     */
    override fun intercept(chain: t_2): g0_2 {
        val realChain = chain as f_2
        val builder = realChain.request().newBuilder()
        builder.header("X-Product", product)
        return realChain.proceed(builder.build())
    }
}
