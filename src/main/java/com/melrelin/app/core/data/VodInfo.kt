package com.melrelin.app.core.data

import com.squareup.moshi.Json

/**
 * Info dentro de una respuesta VOD.
 */
data class VodInfo(
    val plot: String?,
    val cast: String?,
    val director: String?,
    val genre: String?,
    @FlexibleString @Json(name = "releasedate") val releaseDate: String?,
    @FlexibleString val rating: String?,
    @FlexibleString val duration: String?,
    /** YouTube trailer as sent by the panel. */
    @Json(name = "youtube_trailer") val youtubeTrailer: String?,
    /** The panel's own backdrops. */
    @FlexibleStringList @Json(name = "backdrop_path") val backdropPath: List<String>?,
    @Json(name = "movie_image") val movieImage: String?,
    @Json(name = "cover_big") val coverBig: String?,
)
