/*
 * Holds a series' descriptive metadata as Moshi decodes it from JSON, with @Json mapping keys such
 * as cover_big onto camelCase properties.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json

/**
 * Every property is nullable, so a key missing from the JSON decodes to null.
 */
data class SeriesInfo(
    val name: String?,
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    @FlexibleString @Json(name = "releaseDate") val releaseDate: String?,
    @FlexibleString val rating: String?,
    @Json(name = "youtube_trailer") val youtubeTrailer: String?,
    val cover: String?,
    @Json(name = "cover_big") val coverBig: String?,
    @FlexibleStringList @Json(name = "backdrop_path") val backdropPath: List<String>?,
)
