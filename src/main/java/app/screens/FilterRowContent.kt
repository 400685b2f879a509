package app.screens

import app.catalog.ItemKeyFunction
import java.util.ArrayList

class FilterRowContent(
    val countries: ArrayList<*>,
    val genres: List<*>,
    val actions: DoramasViewModel,
    val scope: x9.d_2,
    val listState: x.t_2,
    val uiState: p0.w0_2
) : (Any?) -> Any? {
    /**
     * rowScope must be a w.f_2. Example: countries [A, C] and genres [D] add four entries while
     * showAllCountries is false and five while it is true.
     */
    override fun invoke(rowScope: Any?): Any {
        val lazyScope = rowScope as w.f_2
        val allItem = FilterItemContent(actions, scope, listState, uiState, 0)
        u2.b_2.t(lazyScope, null, x0.a_2(920195634, allItem, true), 3)
        val countryKey = ItemKeyFunction(6)
        val countryCount = countries.size
        val countryKeyOf = a2.h1_2(25, countryKey, countries)
        val countryTypeOf = c0.h_2(4, countries)
        val countryItem = HomeSectionRow(countries, actions, scope, listState, uiState, 0)
        lazyScope.Q0(countryCount, countryKeyOf, countryTypeOf, x0.a_2(-1091073711, countryItem, true))
        // As FilterItemContent uses it, the second list holds the non-preferred countries, so this
        // extra entry appears only when such countries exist.
        if (genres.isNotEmpty()) {
            val toggleItem = DetailContentItems(actions, 1)
            u2.b_2.t(lazyScope, null, x0.a_2(1023223437, toggleItem, true), 3)
        }
        if ((uiState.value as DoramasUiState).showAllCountries) {
            val genreKey = ItemKeyFunction(7)
            val genreCount = genres.size
            val genreKeyOf = a2.h1_2(26, genreKey, genres)
            val genreTypeOf = ItemContentType(genres, 1)
            val genreItem = GenreRowItems(genres, actions, scope, listState, uiState, 0)
            lazyScope.Q0(genreCount, genreKeyOf, genreTypeOf, x0.a_2(-1091073711, genreItem, true))
        }
        return Unit
    }
}
