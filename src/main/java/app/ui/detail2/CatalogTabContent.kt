/*
 * Draws one catalog tab as a function object taking a scope, a composer and a changed bit mask,
 * with its callbacks and flags fixed at construction. invoke either takes the early composer.O()
 * path or picks a branch on isMovies. The movie branch hands the catalog section and the item
 * click, search and retry callbacks to DoramaItemRow. The other branch builds a full-width header
 * row with a title chosen by kind and an IconActionButton wired to onSearch. Each branch opens
 * with composer.T under its own integer key and closes with composer.q(false).
 */
package app.ui.detail2

import app.player.NavSection
import app.ui.catalog.DoramaItemRow
import app.ui.detail.IconActionButton
import app.ui.detail.toTextSizeSp
import app.ui.effects.Colors
import app.ui.effects.ManropeFamily
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind

class CatalogTabContent(
        val isMovies: Boolean,
        val onItemClick: (StoreItem) -> Unit,
        val onSearch: () -> Unit,
        val onRetry: () -> Unit,
        val kind: StoreKind,
) : (Any?, Any?, Any?) -> Any? {
    init {
        NavSection.INICIO
    }

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p0.p_2
        val changed = (changedArg as Number).toInt()
        // Only bits 0x11 of changed are tested: 0x10 gives 16 and, if composer.B() is true, goes
        // to composer.O(); 0x11 gives 17 and always draws.
        if ((changed and 0x11) == 16 && composer.B()) {
            composer.O()
        } else {
            val modifier = b1.n_2.a
            if (isMovies) {
                composer.T(-1510327863)
                val padded = androidx.compose.foundation.layout.a_2.k(modifier, 0.0f, 8, 1)
                // The callbacks go on unchanged, so item clicks, search and retry from the row
                // reach whoever built this object.
                DoramaItemRow(NavSection.CATALOGO, onItemClick, padded, onSearch, onRetry, composer, 384, 0)
                composer.q(false)
            } else {
                composer.T(-1509969627)
                val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val verticalAlignment = b1.b_2.t
                val rowPolicy = v.g1_2.b(v.h_2.e, verticalAlignment, composer, 54)
                val keyHash = composer.P
                val localMap = composer.m()
                val materialized = b1.a_2.c(fillWidth, composer)
                val constructor = z1.j_2.b
                // Header row node: title and search button
                composer.X()
                if (composer.O) {
                    composer.l(constructor)
                } else {
                    composer.g0()
                }
                p0.d_2.U(z1.j_2.f, rowPolicy, composer)
                p0.d_2.U(z1.j_2.e, localMap, composer)
                val setCompositeKeyHash = z1.j_2.g
                if (composer.O || composer.K() != keyHash) {
                    kotlin.jvm.internal.k_2.v(keyHash, composer, keyHash, setCompositeKeyHash)
                }
                p0.d_2.U(z1.j_2.d, materialized, composer)
                // The title follows kind, not isMovies: MOVIE gives tab_movies and every other
                // kind gives tab_series.
                val title = a.a_2.y(if (kind == StoreKind.MOVIE) R.string.tab_movies else R.string.tab_series, composer)
                val font = ManropeFamily
                val weight = n2.u_2.o
                val fontSize = toTextSizeSp(30)
                val lineHeight = toTextSizeSp(34)
                val letterSpacing = toTextSizeSp(-0.5)
                val style = i2.i0(0L, fontSize, weight, font, letterSpacing, 0, lineHeight, 16645977)
                m0.j1_2.b(title, null, Colors.textPrimary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
                IconActionButton(a.a_2.n(), a.a_2.y(R.string.search, composer), onSearch, null, 0.0f, 0.0f, 0L, 0.0f, composer, 0, 248)
                // q(true) follows the X call that began the header row, and q(false) matches this
                // branch's opening T call.
                composer.q(true)
                composer.q(false)
            }
        }
        return Unit
    }
}
