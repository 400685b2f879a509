/*
 * Supplies content for filter labels, error and empty-result messages and search bars, chosen by a
 * mode fixed at construction. Each instance reads one p0.w0_2 state whose value must be the type
 * its mode expects. It is invoked with a p0.p_2 as second argument and integer flags as third, and
 * the first argument is unused. Every branch checks the flags the same way, then either emits its
 * content or calls O(). The search-bar modes also get an update callback through T, K, d0 and
 * q(false) and pass it to SearchBar together with the query.
 */
package app.screens

import app.ui.effects.Colors
import app.ui.effects.StateSetter
import app.loading.ProgressIndicator
import app.novelas.NovelasUiState
import app.ui.detail.SearchBar
import com.doramasbr.tv.R

/**
 * state.value is cast per mode: UiState for 0 and 1, NovelasUiState for 4, and String for 2, 3, 5,
 * 6, 7 and any other value; a mismatch throws ClassCastException.
 */
class SearchListItems(val state: p0.w0_2<Any?>, val mode: Int) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any {
        // Read on every call but compared only in modes 2, 5 and the else branch, where K()
        // returning it leads to a new StateSetter.
        val noop = p0.l_2.a
        when (mode) {
            0 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                // The body runs unless flags and 0x11 equals 0x10 and B() is true; flags 0x11 or 0
                // runs it without calling B(), while 0x10 or 0x30 leaves the choice to B().
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val ui = state.value as UiState
                    val genre = ui.selectedGenre
                    val country = ui.selectedCountry
                    // Show the readable country label when one is known
                    val label = country?.let { (FilterOptions.countryLabelPairs as Map<*, *>)[it] as String? } ?: country
                    val list = arrayOf(genre, label).filterNotNull()
                    val filters = list.joinToString(" · ")
                    ProgressIndicator.label(
                        if (filters.isBlank()) "Todos" else filters,
                        null, null, 0f, composer, 0, 14
                    )
                } else {
                    composer.O()
                }
            }
            1 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val uiState = state.value as UiState
                    // Mode 1 requires error to be set; a null error throws NullPointerException
                    // before any text is emitted.
                    val message = uiState.error!!
                    val scheme = composer.k(m0.n1_2.a) as m0.m1_2
                    m0.j1_2.b(
                        message, null, Colors.secondaryText, 0L,
                        null, null, 0L, null, 0L,
                        0, false, 0, 0,
                        null, scheme.k,
                        composer, 384, 0, 65530
                    )
                } else {
                    composer.O()
                }
            }
            2 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val query = state.value as String
                    // Each search-bar mode passes its own constant to T: this one, 895040379 in
                    // mode 5 and 1489310826 in the else branch.
                    composer.T(-2053375095)
                    var update = composer.K()
                    // Only when K() returns noop is a StateSetter built (argument 2 here, 4 in
                    // mode 5, 9 in the else branch) and passed to d0; otherwise whatever K()
                    // returned is cast to Function1 and used.
                    if (update == noop) {
                        val setter = StateSetter(state, 2)
                        composer.d0(setter)
                        update = setter
                    }
                    val onQueryChange = update as Function1<*, *>
                    // Both paths of the check reach q(false), so it always pairs with the T call
                    // above.
                    composer.q(false)
                    val resId = R.string.search_in_tab_placeholder
                    // The placeholder comes from search_in_tab_placeholder with "Doramas" as its
                    // only argument; mode 5 passes "Novelas" and the else branch passes the string
                    // looked up from tab_curtas.
                    val placeholder = a.a_2.z(
                        resId, arrayOf<Any>("Doramas"), composer
                    )
                    SearchBar(query, onQueryChange, placeholder, null, composer, 48)
                } else {
                    composer.O()
                }
            }
            // Modes 3, 6 and 7 run the same code, each passing the query between the two literal
            // pieces of the not-found message.
            3 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val query = state.value as String
                    val message = u2.b_2.x("Nada encontrado para \"", query, "\".")
                    val scheme = composer.k(m0.n1_2.a) as m0.m1_2
                    m0.j1_2.b(
                        message, null, Colors.secondaryText, 0L,
                        null, null, 0L, null, 0L,
                        0, false, 0, 0,
                        null, scheme.k,
                        composer, 384, 0, 65530
                    )
                } else {
                    composer.O()
                }
            }
            4 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val selected = (state.value as NovelasUiState).selectedShortGenre
                    // A null selectedShortGenre shows "Todas".
                    val label = selected ?: "Todas"
                    ProgressIndicator.label(label, null, null, 0f, composer, 0, 14)
                } else {
                    composer.O()
                }
            }
            5 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val query = state.value as String
                    composer.T(895040379)
                    var update = composer.K()
                    if (update == noop) {
                        val setter = StateSetter(state, 4)
                        composer.d0(setter)
                        update = setter
                    }
                    val onQueryChange = update as Function1<*, *>
                    composer.q(false)
                    val resId = R.string.search_in_tab_placeholder
                    val placeholder = a.a_2.z(
                        resId, arrayOf<Any>("Novelas"), composer
                    )
                    SearchBar(query, onQueryChange, placeholder, null, composer, 48)
                } else {
                    composer.O()
                }
            }
            6 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val query = state.value as String
                    val message = u2.b_2.x("Nada encontrado para \"", query, "\".")
                    val scheme = composer.k(m0.n1_2.a) as m0.m1_2
                    m0.j1_2.b(
                        message, null, Colors.secondaryText, 0L,
                        null, null, 0L, null, 0L,
                        0, false, 0, 0,
                        null, scheme.k,
                        composer, 384, 0, 65530
                    )
                } else {
                    composer.O()
                }
            }
            7 -> {
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val query = state.value as String
                    val message = u2.b_2.x("Nada encontrado para \"", query, "\".")
                    val scheme = composer.k(m0.n1_2.a) as m0.m1_2
                    m0.j1_2.b(
                        message, null, Colors.secondaryText, 0L,
                        null, null, 0L, null, 0L,
                        0, false, 0, 0,
                        null, scheme.k,
                        composer, 384, 0, 65530
                    )
                } else {
                    composer.O()
                }
            }
            else -> {
                // Reached for every mode outside 0 to 7, including negative values, so all of them
                // get the tab_curtas search bar.
                val composer = p2 as p0.p_2
                val flags = (p3 as Number).toInt()
                if ((((flags and 0x11) != 0x10) || !composer.B())) {
                    val query = state.value as String
                    composer.T(1489310826)
                    var update = composer.K()
                    if (update == noop) {
                        val setter = StateSetter(state, 9)
                        composer.d0(setter)
                        update = setter
                    }
                    val onQueryChange = update as Function1<*, *>
                    composer.q(false)
                    val tabName = a.a_2.y(R.string.tab_curtas, composer)
                    val resId = R.string.search_in_tab_placeholder
                    val placeholder = a.a_2.z(
                        resId, arrayOf<Any>(tabName), composer
                    )
                    SearchBar(query, onQueryChange, placeholder, null, composer, 48)
                } else {
                    composer.O()
                }
            }
        }
        return Unit
    }
}
