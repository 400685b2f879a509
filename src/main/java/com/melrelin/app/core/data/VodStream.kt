package com.melrelin.app.core.data

import com.squareup.moshi.Json

/**
 * Um filme do VOD. Campos de tipo instável passam pelos adaptadores
 * `@FlexibleInt` e `@FlexibleString`.
 */
data class VodStream(
    @FlexibleInt @Json(name = "stream_id") val streamId: Int?,
    val name: String?,
    @Json(name = "stream_icon") val streamIcon: String?,
    @Json(name = "category_id") val categoryId: String?,
    @Json(name = "container_extension") val containerExtension: String?,
    @FlexibleString val rating: String?,
    @FlexibleString @Json(name = "added") val added: String? = null,
    @FlexibleString @Json(name = "releaseDate") val releaseDate: String? = null,
    @Json(name = "available") val available: Boolean? = null,
)
