package app.screens

import x.t_2

/**
 * Bloques suspendidos que llevan el estado de desplazamiento al elemento 0;
 * la variante 16 fija directamente la posición en [index] con desplazamiento 0.
 */
class CacheResetJob(
    private val coordinator: t_2,
    private val variant: Int,
) {
    private var index = 0

    /**
     * Only this constructor sets index, and it always picks variant 16; the primary constructor
     * leaves index at 0.
     */
    constructor(coordinator: t_2, index: Int) : this(coordinator, 16) {
        this.index = index
    }

    suspend operator fun invoke(scope: Any?) {
        if (variant == 16) {
            val generation = index
            val lease = coordinator.b
            // coordinator.k.d() is skipped only when both reads already equal the target pair
            // (index, 0).
            if (lease.b.k() != generation || lease.c.k() != 0) {
                coordinator.k.d()
            }
            lease.a(generation, 0)
            lease.e = null
            val detachedLease = coordinator.h
            if (detachedLease != null) {
                detachedLease.k()
            }
        } else {
            t_2.i(coordinator, 0)
        }
    }
}
