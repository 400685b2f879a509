package app.screens

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Bloques suspendidos que llevan el estado de desplazamiento al elemento 0;
 * la variante 16 fija directamente la posición en [index] con desplazamiento 0.
 */
class CacheResetJob(
    private val coordinator: Any,
    private val variant: Int,
) : suspend (CoroutineScope) -> Unit {
    private var index = 0

    /** The form the callers use (the continuation slot is always null); coordinator is a list or a grid state. */
    constructor(coordinator: Any, continuation: Continuation<*>?, variant: Int) : this(coordinator, variant)

    /**
     * Only this constructor sets index, and it always picks variant 16; the primary constructor
     * leaves index at 0.
     */
    constructor(coordinator: LazyListState, index: Int) : this(coordinator as Any, 16) {
        this.index = index
    }

    override suspend operator fun invoke(scope: CoroutineScope) {
        if (variant == 16) {
            val generation = index
            // Cancels a running scroll, then places item (index, 0) at the top on the next layout.
            (coordinator as LazyListState).requestScrollToItem(generation, 0)
        } else if (coordinator is LazyGridState) {
            coordinator.scrollToItem(0)
        } else {
            (coordinator as LazyListState).scrollToItem(0)
        }
    }
}
