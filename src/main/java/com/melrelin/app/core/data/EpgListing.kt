package com.melrelin.app.core.data

import com.squareup.moshi.Json

/**
 * One entry of a short EPG response's `epg_listings`. Title and description
 * arrive base64-encoded and are decoded when mapped to [EpgProgramme].
 */
data class EpgListing(
    val id: String?,
    @Json(name = "epg_id") val epgId: String?,
    val title: String?,
    val lang: String?,
    val start: String?,
    val end: String?,
    val description: String?,
    @Json(name = "channel_id") val channelId: String?,
    @FlexibleLong @Json(name = "start_timestamp") val startTimestamp: Long?,
    @FlexibleLong @Json(name = "stop_timestamp") val stopTimestamp: Long?,
    @FlexibleInt @Json(name = "now_playing") val nowPlaying: Int?
)
