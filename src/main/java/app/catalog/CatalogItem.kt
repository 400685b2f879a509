package app.catalog

/** An entry of "Continuar assistindo": a [Curta], a [SerieItem] or a [DoramaItem]. */
sealed interface CatalogItem {
    val key: String
    val title: String
    val poster: String?
    val format: ItemFormat
}
