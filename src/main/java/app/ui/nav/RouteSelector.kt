package app.ui.nav

import com.google.crypto.tink.shaded.protobuf.r1_2
import kotlin.jvm.internal.Lambda

class RouteSelector(
    arity: Int,
    @JvmField val kind: Int,
) : Lambda<Any?>(arity), Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            // Returns the entry's o. INSTANCE uses kind 0.
            0 -> return (value as h6.k_2).o
            else -> {
                // Every other kind always returns null.
                val destination = ((value as o.l_2<*>).c() as h6.k_2).k as i6.h_2
                // The hierarchy is walked without taking anything from it.
                for (parent in r1_2.K(destination)) {
                }
                return null
            }
        }
    }

    companion object {
        @JvmField
        val INSTANCE = RouteSelector(1, 0)
    }
}
