package app.catalog

import com.melrelin.app.core.data.StoreItem

/**
 * Destaque da home. [dorama] é o StoreItem de origem, quando houver; null quando ausente.
 */
data class HomeSpotlight(
    val format: ItemFormat,
    val title: String,
    val posterUrl: String?,
    val dubbed: Boolean,
    val shortId: String? = null,
    val dorama: StoreItem? = null,
)
