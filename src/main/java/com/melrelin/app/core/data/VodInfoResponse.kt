package com.melrelin.app.core.data

import com.squareup.moshi.Json

/**
 * Respuesta de player_api.php?action=get_vod_info&vod_id={id}: credits y
 * backdrop dentro de `info`; `movie_data` trae container_extension.
 */
data class VodInfoResponse(
    val info: VodInfo?,
    @Json(name = "movie_data") val movieData: MovieData?,
)
