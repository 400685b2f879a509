/*
 * Screen state that holds a loaded ShortDetail and prints as Loaded.
 */
package app.shorts

import com.melrelin.app.core.data.ShortDetail

/** Detalhe carregado. */
data class LoadedState(
    val detail: ShortDetail,
) : ScreenState {
    override fun toString(): String = "Loaded(detail=$detail)"
}
