package com.melrelin.app.core.data

/**
 * Only id and title are required; freeEpisodes defaults to 4 when absent.
 */
data class WatchShortDto(
    val id: String,
    val title: String,
    val poster: String? = null,
    val synopsis: String? = null,
    val genre: String? = null,
    val episodeCount: Int = 0,
    val provider: String = "",
    val durationSec: Int? = null,
    val langs: List<String> = emptyList(),
    val freeEpisodes: Int = 4,
    val contentLandscape: Boolean? = null,
)
