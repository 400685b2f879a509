/*
 * Holds everything the home screen shows; the defaults give the first state: loading, no error, no
 * promo and every section empty.
 */
package app.catalog

import com.melrelin.app.core.data.DoramaCard

data class HomeUiState(
    val loading: Boolean = true, val error: String? = null,
    val hero: List<HomeSpotlight> = emptyList(), val promo: HomeSpotlight? = null,
    val continueItems: List<CatalogItem> = emptyList(), val curtasEmAlta: List<HomeShortCard> = emptyList(),
    val doramasDestaque: List<DoramaCard> = emptyList(), val trilhas: List<HomeTrilha> = emptyList(),
)
