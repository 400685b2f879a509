package app.loading

import kotlin.jvm.internal.Lambda

class ValueCallback(@JvmField val callback: Function2<Any?, Any?, Any?>, @JvmField val kind: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val target = p1 as i1.t_2
                // The callback gets no position for this kind.
                callback.invoke(target, null)
                return Unit
            }
            else -> {
                val change = p1 as t1.q_2
                val position = h1.c_2.d(t1.o_2.g(change, false))
                callback.invoke(change, position)
                // Runs after the callback, so the callback sees the change as it was before
                // change.a().
                change.a()
                return Unit
            }
        }
    }
}
