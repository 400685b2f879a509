/*
 * Moshi model of one series episode, with episode_num read through FlexibleInt.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json

data class Episode(
    val id: String?,
    @FlexibleInt @Json(name = "episode_num") val episodeNum: Int?,
    val title: String?,
    @Json(name = "container_extension") val containerExtension: String?,
    val info: EpisodeInfo?
)
