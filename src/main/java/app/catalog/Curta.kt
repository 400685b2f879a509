package app.catalog

import androidx.compose.runtime.Immutable

/** Mini-drama curto. A key é "c_" seguido do [shortId]. */
@Immutable
data class Curta(
    val shortId: String,
    val episode: Int,
    override val title: String,
    val posterUrl: String?,
) : CatalogItem {
    override val poster get() = posterUrl
    /**
     * The key is computed from shortId on each read, e.g. shortId "42" gives "c_42".
     */
    override val key get() = "c_$shortId"
    override val format get() = ItemFormat.SHORT
}
