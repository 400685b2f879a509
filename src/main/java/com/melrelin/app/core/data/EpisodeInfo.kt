package com.melrelin.app.core.data

import com.squareup.moshi.Json

/** The `info` block of a series episode. */
data class EpisodeInfo(
    @Json(name = "movie_image") val movieImage: String?,
    val plot: String?,
    @FlexibleString val duration: String?,
    @FlexibleString val rating: String?,
)
