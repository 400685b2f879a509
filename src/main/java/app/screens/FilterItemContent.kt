package app.screens

import app.filters.GenreChipRow
import app.theme.AppColors
import java.util.ArrayList

/**
 * index picks the branch in invoke; every value other than 0, 1 and 2 falls into the genre-section
 * branch.
 */
class FilterItemContent(
    val actions: DoramasViewModel,
    val scope: x9.d_2,
    val listState: x.t_2,
    val uiState: p0.w0_2,
    val index: Int
) : (Any?, Any?, Any?) -> Any? {

    /**
     * Takes uiState first and hands the same five values to the primary constructor, so both
     * argument orders give the same field values.
     */
    constructor(
        uiState: p0.w0_2,
        actions: DoramasViewModel,
        scope: x9.d_2,
        listState: x.t_2,
        index: Int
    ) : this(actions, scope, listState, uiState, index)

    /**
     * receiver is not read in any branch. composerArg must be a p0.p_2 and changed must be a
     * Number, or the casts throw ClassCastException. Every branch returns Unit.
     */
    override fun invoke(receiver: Any?, composerArg: Any?, changed: Any?): Any {
        // Compared by identity with what composer.K() returns: a cached value that is this marker
        // counts as absent, so a new lambda is built.
        val emptySlot = p0.l_2.a
        when (index) {
            0 -> {
                val composer = composerArg as p0.p_2
                // Bits 1 and 16 of changed decide whether composer.B() is consulted: 16 gives 16
                // and 17 = 16, so if B() is true only composer.O() runs; 17 gives 17 and the
                // content is drawn.
                if (((changed as Number).toInt() and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val selected = (uiState.value as DoramasUiState).selectedCountry == null
                    composer.T(-1416901277)
                    // The plain or evaluates every check on each pass. If any check reports true,
                    // or the cache holds the empty marker, a new ClearFilterAction variant 2 is
                    // stored through composer.d0; otherwise the stored lambda is reused.
                    val invalid = composer.h(actions) or composer.h(scope) or composer.f(listState)
                    var onClick = composer.K()
                    if (invalid || onClick === emptySlot) {
                        onClick = ClearFilterAction(actions, scope, listState, 2)
                        composer.d0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clearAction = onClick as () -> Unit
                    composer.q(false)
                    k2.g_2.o("Todos", selected, clearAction, composer, 6)
                }
                return Unit
            }
            1 -> {
                val composer = composerArg as p0.p_2
                if (((changed as Number).toInt() and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val allCountries = (uiState.value as DoramasUiState).countries
                    // present serves only the membership test for preferred entries below.
                    val present = w8.o_2.V1(allCountries)
                    val preferred = CountryOrder.preferred
                    // Preferred countries that are present keep the preferred order; the others go to a separate list.
                    val featured = ArrayList<String>()
                    // Example: preferred [A, B, C] and countries [C, D, A, D] give featured [A, C]
                    // in preferred order and others [D, D]. Duplicate non-preferred countries are
                    // kept, and a preferred country appears once per time it is listed in
                    // preferred.
                    for (country in preferred) {
                        if (present.contains(country)) {
                            featured.add(country)
                        }
                    }
                    val others = ArrayList<String>()
                    for (country in allCountries) {
                        if (!preferred.contains(country)) {
                            others.add(country)
                        }
                    }
                    // The result of w8.o_2.m1, not others itself, is the second list that reaches
                    // FilterRowContent.
                    val sortedOthers = w8.o_2.m1(others)
                    // The steps from here to composer.q(true) form one block opened with
                    // columnPolicy (spacing argument 6). The genre branch repeats them in the same
                    // order, so keep the opening calls and the closing composer.q(true) together.
                    val columnPolicy = v.u_2.a(v.h_2.g(6), b1.b_2.v, composer, 6)
                    val compoundKey = composer.P
                    val localMap = composer.m()
                    val materialized = b1.a_2.c(b1.n_2.a, composer)
                    val nodeFactory = z1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(z1.j_2.f, columnPolicy, composer)
                    p0.d_2.U(z1.j_2.e, localMap, composer)
                    val setCompoundKey = z1.j_2.g
                    // The compound-key setter runs on the first pass, when composer.O is true, or
                    // when composer.K() no longer equals compoundKey.
                    if (composer.O || composer.K() != compoundKey) {
                        kotlin.jvm.internal.k_2.v(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    p0.d_2.U(z1.j_2.d, materialized, composer)
                    val labelStyle = (composer.k(m0.n1_2.a) as m0.m1_2).n
                    m0.j1_2.b("País", null, AppColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, 390, 0, 65530)
                    val spacing = v.h_2.g(10)
                    val padding = androidx.compose.foundation.layout.a_2.a(1, 4)
                    composer.T(425543136)
                    // The checks cover the two lists built on this pass as well as uiState and the
                    // three collaborators. Any change stores a new FilterRowContent capturing
                    // them.
                    val invalid = composer.f(uiState) or composer.h(actions) or composer.h(scope) or composer.f(listState) or
                        composer.h(featured) or composer.h(sortedOthers)
                    var rowContent = composer.K()
                    if (invalid || rowContent === emptySlot) {
                        // featured is the first list and the remaining countries are the second;
                        // FilterRowContent shows items of the second list only while
                        // showAllCountries is true.
                        rowContent = FilterRowContent(featured, sortedOthers, actions, scope, listState, uiState)
                        composer.d0(rowContent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val rowBuilder = rowContent as (Any?) -> Unit
                    composer.q(false)
                    // The row gets padding built from 1 and 4, spacing 10 and the cached
                    // rowBuilder as its item content.
                    k2.c_2.o(null, null, padding, spacing, null, null, false, rowBuilder, composer, 24960, 235)
                    // Closes the block opened before the "País" label.
                    composer.q(true)
                }
                return Unit
            }
            2 -> {
                val composer = composerArg as p0.p_2
                if (((changed as Number).toInt() and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    // Genre counterpart of branch 0: selected when no genre is chosen, and the
                    // cached action is ClearFilterAction variant 3 instead of 2.
                    val selected = (uiState.value as DoramasUiState).selectedGenre == null
                    composer.T(-1416838143)
                    val invalid = composer.h(actions) or composer.h(scope) or composer.f(listState)
                    var onClick = composer.K()
                    if (invalid || onClick === emptySlot) {
                        onClick = ClearFilterAction(actions, scope, listState, 3)
                        composer.d0(onClick)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val clearAction = onClick as () -> Unit
                    composer.q(false)
                    k2.g_2.o("Todos", selected, clearAction, composer, 6)
                }
                return Unit
            }
            else -> {
                // Reached for index 3 and every other unmatched index; uses the same block
                // sequence as the country branch but labels it "Gênero".
                val composer = composerArg as p0.p_2
                if (((changed as Number).toInt() and 17) == 16 && composer.B()) {
                    composer.O()
                } else {
                    val columnPolicy = v.u_2.a(v.h_2.g(6), b1.b_2.v, composer, 6)
                    val compoundKey = composer.P
                    val localMap = composer.m()
                    val materialized = b1.a_2.c(b1.n_2.a, composer)
                    val nodeFactory = z1.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(nodeFactory)
                    } else {
                        composer.g0()
                    }
                    p0.d_2.U(z1.j_2.f, columnPolicy, composer)
                    p0.d_2.U(z1.j_2.e, localMap, composer)
                    val setCompoundKey = z1.j_2.g
                    if (composer.O || composer.K() != compoundKey) {
                        kotlin.jvm.internal.k_2.v(compoundKey, composer, compoundKey, setCompoundKey)
                    }
                    p0.d_2.U(z1.j_2.d, materialized, composer)
                    val labelStyle = (composer.k(m0.n1_2.a) as m0.m1_2).n
                    m0.j1_2.b("Gênero", null, AppColors.textMuted, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, labelStyle,
                        composer, 390, 0, 65530)
                    val spacing = v.h_2.g(10)
                    val padding = androidx.compose.foundation.layout.a_2.a(1, 4)
                    composer.T(425605620)
                    // No lists are built in this branch, so only uiState and the three
                    // collaborators decide whether GenreChipRow is rebuilt.
                    val invalid = composer.f(uiState) or composer.h(actions) or composer.h(scope) or composer.f(listState)
                    var rowContent = composer.K()
                    if (invalid || rowContent === emptySlot) {
                        rowContent = GenreChipRow(actions, scope, listState, uiState, 2)
                        composer.d0(rowContent)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val rowBuilder = rowContent as (Any?) -> Unit
                    composer.q(false)
                    k2.c_2.o(null, null, padding, spacing, null, null, false, rowBuilder, composer, 24960, 235)
                    composer.q(true)
                }
                return Unit
            }
        }
    }
}
