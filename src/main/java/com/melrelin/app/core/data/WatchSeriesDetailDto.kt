/*
 * Describes one series along with its episode list; only id and name are required, and the other
 * fields fall back to null or empty.
 */
package com.melrelin.app.core.data

data class WatchSeriesDetailDto(
    val id: String,
    val name: String,
    val poster: String? = null,
    val audio: String? = null,
    val genre: String? = null,
    val rating: Double? = null,
    val year: String? = null,
    val plot: String? = null,
    val cast: List<String> = emptyList(),
    val backdrop: String? = null,
    val episodes: List<WatchSeriesEpisodeDto> = emptyList()
)
