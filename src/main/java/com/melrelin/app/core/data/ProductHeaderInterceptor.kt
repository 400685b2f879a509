package com.melrelin.app.core.data

import ba.g0_2
import ba.t_2
import ba.u_2

import ga.f_2

import n8.q_2

/** Envía X-Product a cada request. */
class ProductHeaderInterceptor(private val product: String) : u_2 {
    /**
     * Every request through this client carries the product value given at construction.
     */
    override fun intercept(chain: t_2): g0_2 {
        val realChain = chain as f_2
        val builder = (realChain.i as q_2).h()
        builder.v("X-Product", product)
        return realChain.f(builder.h())
    }
}
