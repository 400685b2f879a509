/*
 * Emits one of six store-screen items through a composer, picked by caseId, and recasts item,
 * title and onClick to different types in each case. Cases 0 and 2 lay out a poster card beside a
 * column with an optional genre entry, a title and a secondary line, for a DoramaDetail or a
 * Novela. Cases 1, 3 and 4 show the store_categories label with a click object built from a view
 * model or controller, a scope and a grid state. Any other caseId shows an empty-store message.
 * Each branch first checks the changed flags and may skip its content.
 */
package app.screens

import app.ui.detail2.ErrorState
import app.errors.MessageErrorState
import app.playback.PlaybackCategoriesClick
import app.playback.PlaybackController
import app.shorts.ShortsCategoriesClick
import app.shorts.ShortsListViewModel
import app.ui.effects.Colors
import app.ui.effects.Dimens
import com.doramasbr.tv.R
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.Novela
import com.melrelin.app.core.data.StoreKind

/**
 * The constructor values are typed Any? because their real types depend on caseId: item is a
 * DoramaDetail, NovelasViewModel, Novela, ShortsListViewModel, PlaybackController or StoreKind for
 * cases 0 to 4 and the rest. Pairing a caseId with values of other types throws ClassCastException
 * at the first cast.
 */
@Suppress("UNCHECKED_CAST")
class StoreItemContent(
    val item: Any?,
    val title: Any?,
    val onClick: Any?,
    val caseId: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // modifier and empty are read before the switch and shared by all branches; empty is
        // compared by identity with what composer.K() returns when deciding whether to build a new
        // click object.
        val modifier = b1.n_2.a
        val empty = p0.l_2.a
        when (caseId) {
            0 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                // Only bits 0x01 and 0x10 of changed are tested. With changed = 16 the mask gives
                // 16, and if composer.B() is also true only composer.O() runs and nothing is laid
                // out. With changed = 17 or 0 the mask gives 17 or 0 and the content is built.
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Poster card next to a column with genre, name and meta line.
                    val rowArrangement = v.h_2.g(16)
                    val detail = item as DoramaDetail
                    val posterUrl = title as String
                    val onGenreClick = onClick as (String) -> Unit
                    val rowPolicy = v.g1_2.b(rowArrangement, b1.b_2.s, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = b1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    // The row and the nested column go through the same sequence: composer.X(),
                    // then composer.l(constructor) when composer.O is true or composer.g0()
                    // otherwise, then measure policy, locals, hash and modifier through p0.d_2.U.
                    // The branch ends with two composer.q(true) calls after both sequences.
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    p0.d_2.U(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = z1.j_2.e
                    p0.d_2.U(setLocals, rowLocals, composer)
                    val setHash = z1.j_2.g
                    // The hash step runs when composer.O is true or composer.K() differs from
                    // rowHash, which was captured from composer.P above; otherwise it is skipped.
                    if (composer.O || composer.K() != rowHash) {
                        kotlin.jvm.internal.k_2.v(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = z1.j_2.d
                    p0.d_2.U(setModifier, rowModifier, composer)
                    val posterShape = b0.e_2.a(Dimens.cardCorner)
                    val posterColor = Colors.cardBackground
                    // The poster's content is PosterContent(0, detail, posterUrl) under key
                    // 1234680966; case 2 builds the same card with PosterContent(5, novela,
                    // posterUrl) and its own key.
                    m0.d1_2.a(
                        androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.c_2.m(modifier, 120),
                            0.6666667f,
                        ),
                        posterShape, posterColor, 0L, 0.0f, 0.0f, null,
                        x0.f_2.b(1234680966, PosterContent(0, detail, posterUrl), composer),
                        composer, 12583302, 120,
                    )
                    val columnModifier = u2.b_2.E(modifier, 1.0f)
                    val columnPolicy = v.u_2.a(v.h_2.g(8), b1.b_2.v, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = b1.a_2.c(columnModifier, composer)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(setMeasurePolicy, columnPolicy, composer)
                    p0.d_2.U(setLocals, columnLocals, composer)
                    if (composer.O || composer.K() != columnHash) {
                        kotlin.jvm.internal.k_2.v(columnHash, composer, columnHash, setHash)
                    }
                    p0.d_2.U(setModifier, columnMaterialized, composer)
                    var genre = detail.genre
                    // A blank genre is treated like a missing one: "  " becomes null, so no genre
                    // entry or click object is produced.
                    if (genre == null || genre.isBlank()) {
                        genre = null
                    }
                    // composer.T(-1674429302) and the composer.q(false) after the if both run
                    // whether or not a genre exists.
                    composer.T(-1674429302)
                    if (genre != null) {
                        composer.T(-19032553)
                        // invalid is true when composer.f reports true for onGenreClick or genre.
                        // GenreClick is rebuilt and passed to composer.d0 only then, or when
                        // composer.K() returns empty. Otherwise the object from composer.K() is
                        // cast and reused.
                        val invalid = composer.f(onGenreClick) or composer.f(genre)
                        var remembered = composer.K()
                        if (invalid || remembered === empty) {
                            remembered = GenreClick(0, genre, onGenreClick)
                            composer.d0(remembered)
                        }
                        val genreAction = remembered as () -> Unit
                        composer.q(false)
                        k2.c_2.h(genre, genreAction, null, composer, 0)
                    }
                    composer.q(false)
                    val name = detail.name
                    val typographyLocal = m0.n1_2.a
                    val titleStyle = (composer.k(typographyLocal) as m0.m1_2).f
                    m0.j1_2.b(
                        name, null, Colors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null,
                        titleStyle, composer, 384, 3120, 55290,
                    )
                    // Year and rating joined into one line.
                    val meta = buildList {
                        val year = detail.year
                        // A null or blank year is left out rather than shown as an empty part.
                        if (year != null && !year.isBlank()) {
                            add(year)
                        }
                        val rating = detail.rating
                        // Only a positive rating is added, with one decimal after a star: 7.46
                        // becomes "★ 7.5". String.format uses the default locale, so the decimal
                        // separator may be a comma.
                        if (rating != null && rating.toDouble() > 0.0) {
                            add(String.format("\u2605 %.1f", rating.toDouble()))
                        }
                    }
                    // Example: year "2019" and rating 8.0 give "2019 · ★ 8.0"; with neither
                    // present the line is an empty string but is still drawn.
                    val metaText = if (meta.isEmpty()) "" else meta.joinToString(" \u00b7 ")
                    val metaStyle = (composer.k(typographyLocal) as m0.m1_2).k
                    m0.j1_2.b(
                        metaText, null, Colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        metaStyle, composer, 384, 0, 65530,
                    )
                    composer.q(true)
                    composer.q(true)
                }
            }
            // Categories action for a NovelasViewModel. onClick holds the grid state (x.t_2) and
            // title holds the scope (x9.d_2), so the constructor slots do not match their names
            // here.
            1 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                val gridState = onClick as x.t_2
                val scope = title as x9.d_2
                val viewModel = item as NovelasViewModel
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val label = a.a_2.y(R.string.store_categories, composer)
                    composer.T(-2053176231)
                    // viewModel and scope go through composer.h and gridState through composer.f.
                    // A true result from any of them, or empty from composer.K(), builds a new
                    // CategoriesClick(viewModel, scope, gridState, 1).
                    val invalid = composer.h(viewModel) or composer.h(scope) or composer.f(gridState)
                    var remembered = composer.K()
                    if (invalid || remembered === empty) {
                        remembered = CategoriesClick(viewModel, scope, gridState, 1)
                        composer.d0(remembered)
                    }
                    val categoriesAction = remembered as () -> Unit
                    composer.q(false)
                    k3.j_2.c(label, categoriesAction, null, composer, 0)
                }
            }
            // Same layout as case 0 but for a Novela. It differs in group keys, PosterContent(5,
            // ...), GenreClick(2, ...), novela.title as the title, and a duration line instead of
            // year and rating.
            2 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Poster card next to a column with genre, title and duration.
                    val rowArrangement = v.h_2.g(16)
                    val novela = item as Novela
                    val posterUrl = title as String
                    val onGenreClick = onClick as (String) -> Unit
                    val rowPolicy = v.g1_2.b(rowArrangement, b1.b_2.s, composer, 6)
                    val rowHash = composer.P
                    val rowLocals = composer.m()
                    val rowModifier = b1.a_2.c(modifier, composer)
                    val constructor = z1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy = z1.j_2.f
                    p0.d_2.U(setMeasurePolicy, rowPolicy, composer)
                    val setLocals = z1.j_2.e
                    p0.d_2.U(setLocals, rowLocals, composer)
                    val setHash = z1.j_2.g
                    if (composer.O || composer.K() != rowHash) {
                        kotlin.jvm.internal.k_2.v(rowHash, composer, rowHash, setHash)
                    }
                    val setModifier = z1.j_2.d
                    p0.d_2.U(setModifier, rowModifier, composer)
                    val posterShape = b0.e_2.a(Dimens.cardCorner)
                    val posterColor = Colors.cardBackground
                    m0.d1_2.a(
                        androidx.compose.foundation.layout.a_2.d(
                            androidx.compose.foundation.layout.c_2.m(modifier, 120),
                            0.6666667f,
                        ),
                        posterShape, posterColor, 0L, 0.0f, 0.0f, null,
                        x0.f_2.b(-2143407516, PosterContent(5, novela, posterUrl), composer),
                        composer, 12583302, 120,
                    )
                    val columnModifier = u2.b_2.E(modifier, 1.0f)
                    val columnPolicy = v.u_2.a(v.h_2.g(8), b1.b_2.v, composer, 6)
                    val columnHash = composer.P
                    val columnLocals = composer.m()
                    val columnMaterialized = b1.a_2.c(columnModifier, composer)
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(setMeasurePolicy, columnPolicy, composer)
                    p0.d_2.U(setLocals, columnLocals, composer)
                    if (composer.O || composer.K() != columnHash) {
                        kotlin.jvm.internal.k_2.v(columnHash, composer, columnHash, setHash)
                    }
                    p0.d_2.U(setModifier, columnMaterialized, composer)
                    var genre = novela.genre
                    if (genre == null || genre.isBlank()) {
                        genre = null
                    }
                    composer.T(1826372705)
                    if (genre != null) {
                        composer.T(400984942)
                        val invalid = composer.f(onGenreClick) or composer.f(genre)
                        var remembered = composer.K()
                        if (invalid || remembered === empty) {
                            remembered = GenreClick(2, genre, onGenreClick)
                            composer.d0(remembered)
                        }
                        val genreAction = remembered as () -> Unit
                        composer.q(false)
                        k2.c_2.h(genre, genreAction, null, composer, 0)
                    }
                    composer.q(false)
                    val novelaTitle = novela.title
                    val typographyLocal = m0.n1_2.a
                    val titleStyle = (composer.k(typographyLocal) as m0.m1_2).f
                    m0.j1_2.b(
                        novelaTitle, null, Colors.textPrimary, 0L, null, null, 0L, null, 0L, 2, false, 3, 0, null,
                        titleStyle, composer, 384, 3120, 55290,
                    )
                    // The second line comes from k2.c_2.M(novela.durationSec) and, unlike case 0's
                    // meta line, has no branch for an empty value.
                    val durationText = k2.c_2.M(novela.durationSec)
                    val durationStyle = (composer.k(typographyLocal) as m0.m1_2).k
                    m0.j1_2.b(
                        durationText, null, Colors.textSecondary, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                        durationStyle, composer, 384, 0, 65530,
                    )
                    composer.q(true)
                    composer.q(true)
                }
            }
            // Same as case 1, with a ShortsListViewModel and a ShortsCategoriesClick built from
            // the same argument order.
            3 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                val gridState = onClick as x.t_2
                val scope = title as x9.d_2
                val viewModel = item as ShortsListViewModel
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val label = a.a_2.y(R.string.store_categories, composer)
                    composer.T(895177219)
                    val invalid = composer.h(viewModel) or composer.h(scope) or composer.f(gridState)
                    var remembered = composer.K()
                    if (invalid || remembered === empty) {
                        remembered = ShortsCategoriesClick(viewModel, scope, gridState, 1)
                        composer.d0(remembered)
                    }
                    val categoriesAction = remembered as () -> Unit
                    composer.q(false)
                    k3.j_2.c(label, categoriesAction, null, composer, 0)
                }
            }
            4 -> {
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                val gridState = onClick as x.t_2
                val scope = title as x9.d_2
                val controller = item as PlaybackController
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val label = a.a_2.y(R.string.store_categories, composer)
                    composer.T(1489439066)
                    val invalid = composer.h(controller) or composer.h(scope) or composer.f(gridState)
                    var remembered = composer.K()
                    if (invalid || remembered === empty) {
                        // PlaybackCategoriesClick takes its arguments in a different order from
                        // the other categories clicks: the 1 first, then controller, gridState and
                        // scope.
                        remembered = PlaybackCategoriesClick(1, controller, gridState, scope)
                        composer.d0(remembered)
                    }
                    val categoriesAction = remembered as () -> Unit
                    composer.q(false)
                    k3.j_2.c(label, categoriesAction, null, composer, 0)
                }
            }
            else -> {
                // Every caseId other than 0 to 4 reaches this branch. It needs item as a
                // StoreKind, title as a MessageErrorState and onClick as a () -> Unit.
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // StoreKind.MOVIE picks store_empty_movies and every other kind picks
                    // store_empty_series. A title that is an ErrorState but not a
                    // MessageErrorState fails the second cast.
                    k0.a_2.E(
                        a.a_2.y(
                            if (item as StoreKind == StoreKind.MOVIE) R.string.store_empty_movies
                            else R.string.store_empty_series,
                            composer,
                        ),
                        (title as ErrorState as MessageErrorState).message,
                        onClick as () -> Unit,
                        composer,
                        0,
                    )
                }
            }
        }
        // Every branch ends here, so invoke returns Unit whatever caseId is.
        return Unit
    }
}
