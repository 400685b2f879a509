package com.melrelin.app.core.data

import com.squareup.moshi.Json

/** One entry of `get_series_info`'s `seasons` array; callers only count them. */
data class SeriesSeason(
    @FlexibleInt @Json(name = "season_number") val seasonNumber: Int?,
    val name: String?,
)
