/*
 * Draws one of eleven pieces of detail-screen content from a single untyped data value, with the
 * branch chosen by kind. invoke casts data to the type that kind expects and passes the needed
 * fields to text, footer, credits, poster or title drawing calls. Every branch first tests the
 * changed bits together with composer.B(). When that test holds, it calls composer.O() and draws
 * nothing. A data value of the wrong type for its kind throws ClassCastException.
 */
package app.screens

import app.components.ListFooter
import app.details.DetailHeader
import app.rails.Rail
import app.theme.AppColors
import com.doramasbr.tv.R
import com.melrelin.app.core.data.Category
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.Novela
import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.TitleDetails

/**
 * kind is fixed at construction and picks the branch for every call, so one instance always draws
 * the same kind of content from the same data.
 */
class DetailContentItems(val data: Any?, val kind: Int) : Function3<Any, p0.p_2, Int, Unit> {

    override fun invoke(scope: Any, composer: p0.p_2, changed: Int) {
        when (kind) {
            0 -> {
                // Drawing is skipped only when the masked bits equal exactly 16, meaning bit 0x10
                // is set and bit 0x01 is clear, and composer.B() also returns true.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Kinds 0, 3 and 5 draw the same way, using field j of the value read through
                    // m0.n1_2.a and AppColors.bodyText; they differ only in which text they take.
                    val plot = (data as DoramaDetail).plot
                    val style = (composer.k(m0.n1_2.a) as m0.m1_2).j
                    m0.j1_2.b(plot, null, AppColors.bodyText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
                }
            }
            1 -> {
                // Kinds 1, 7 and 8 cast data before the skip test, so a wrong type throws even
                // when nothing is drawn.
                val viewModel = data as DoramasViewModel
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // This T call is matched by q(false) below, and the fallback branch wraps its
                    // string lookup the same way.
                    composer.T(-1416878674)
                    val viewModelChanged = composer.h(viewModel)
                    var onClick = composer.K()
                    // The toggle closure is rebuilt and handed to d0 only when h reports a change
                    // for viewModel or K returns p0.l_2.a; otherwise the value K returned is
                    // reused.
                    if (viewModelChanged || onClick == p0.l_2.a) {
                        val toggle: () -> Unit = { viewModel.toggleOthers() }
                        onClick = toggle
                        composer.d0(toggle)
                    }
                    composer.q(false)
                    @Suppress("UNCHECKED_CAST")
                    k2.g_2.o("Outros países", false, onClick as () -> Unit, composer, 54)
                }
            }
            2 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    ListFooter.show(48, (data as p0.b1_2).k(), androidx.compose.foundation.layout.a_2.m(b1.n_2.a, 0.0f, 4f, 0.0f, 0.0f, 13), composer)
                }
            }
            3 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val synopsis = (data as Novela).synopsis
                    val style = (composer.k(m0.n1_2.a) as m0.m1_2).j
                    m0.j1_2.b(synopsis, null, AppColors.bodyText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
                }
            }
            4 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Kind 4 needs a non-null description, since !! throws otherwise, and it uses
                    // field k where kinds 0, 3 and 5 use field j.
                    val description = (data as DetailHeader).description!!
                    val style = (composer.k(m0.n1_2.a) as m0.m1_2).k
                    m0.j1_2.b(description, null, AppColors.bodyText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
                }
            }
            5 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val synopsis = (data as ShortDetail).synopsis
                    val style = (composer.k(m0.n1_2.a) as m0.m1_2).j
                    m0.j1_2.b(synopsis, null, AppColors.bodyText, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, style, composer, 384, 0, 65530)
                }
            }
            6 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    k0.a_2.x((data as Rail).title, null, null, 0.0f, composer, 0, 14)
                }
            }
            7 -> {
                val details = data as TitleDetails
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val cast = details.cast
                    // The director and cast of the TitleDetails are passed together with a leading
                    // 0.
                    l1.e_2.b(0, details.director, cast, composer)
                }
            }
            8 -> {
                val storeItem = data as StoreItem
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    l2.e_2.e(storeItem.title, storeItem.posterUrl, androidx.compose.foundation.layout.c_2.c, x1.i_2.a, false, null, composer, 28032, 32)
                }
            }
            9 -> {
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Only StoreKind.SERIES picks store_platforms; every other StoreKind gets
                    // store_categories.
                    k0.a_2.x(a.a_2.y(if ((data as StoreKind) == StoreKind.SERIES) R.string.store_platforms else R.string.store_categories, composer), null, null, 0.0f, composer, 0, 14)
                }
            }
            else -> {
                // Any kind outside 0 to 9, negative values included, lands here and treats data as
                // a Category.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val categoryName = (data as Category).categoryName
                    composer.T(-935844123)
                    // Only a null categoryName falls back to R.string.category_fallback; an empty
                    // name is kept as it is.
                    val title = categoryName ?: a.a_2.y(R.string.category_fallback, composer)
                    composer.q(false)
                    k0.a_2.x(k3.j_2.O(title), null, null, 0.0f, composer, 0, 14)
                }
            }
        }
    }
}
