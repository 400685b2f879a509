/*
 * Holds a series entry and its episode details as a long-format catalog item; the key uses only
 * kind and series id, so episodes of the same series share one key.
 */
package app.catalog

data class SerieItem(
    val seriesId: String,
    val kind: String,
    val episodeId: String,
    val epLabel: String,
    override val title: String,
    val posterUrl: String?,
) : CatalogItem {
    override val key: String get() = "s_${kind}_$seriesId"
    override val poster: String? get() = posterUrl
    override val format: ItemFormat get() = ItemFormat.LONG

    override fun toString(): String =
        "Serie(seriesId=$seriesId, kind=$kind, episodeId=$episodeId, epLabel=$epLabel, title=$title, posterUrl=$posterUrl)"
}
