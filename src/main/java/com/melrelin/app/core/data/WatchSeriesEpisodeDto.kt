/*
 * Describes one episode, where season and episode default to 0 and label to empty.
 */
package com.melrelin.app.core.data

data class WatchSeriesEpisodeDto(
    val id: String,
    val season: Int = 0,
    val episode: Int = 0,
    val label: String = "",
    val still: String? = null,
    val synopsis: String? = null
)
