package com.melrelin.app.core.data

import com.squareup.moshi.Json

// -- VOD (movies) ------------------------------------------------------------

data class MovieData(
    @FlexibleInt @Json(name = "stream_id") val streamId: Int?,
    val name: String?,
    /** Container extension of the stream (eg "mp4"). */
    @Json(name = "container_extension") val containerExtension: String?,
)
