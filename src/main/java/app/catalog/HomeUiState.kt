package app.catalog

/**
 * Holds everything the home screen draws. A null promo means there is no promo spotlight to show.
 */
internal data class HomeUiState(
    val loading: Boolean, val error: String?,
    val hero: List<HomeSpotlight>, val promo: HomeSpotlight?,
    val continueItems: List<CatalogItem>, val curtasEmAlta: List<Curta>,
    val doramasDestaque: List<ExNormalizedItem>, val trilhas: List<HomeTrilha>,
)
