package com.melrelin.app.core.data

import com.squareup.moshi.Json

/** One series of `get_series`; only series id, name, cover, category and dates are read. */
data class SeriesStream(
    @FlexibleInt @Json(name = "series_id") val seriesId: Int?,
    val name: String?,
    val cover: String?,
    @Json(name = "category_id") val categoryId: String?,
    @FlexibleString val rating: String?,
    @FlexibleString @Json(name = "releaseDate") val releaseDate: String? = null,
    @Json(name = "available") val available: Boolean? = null,
)
