package com.melrelin.app.core.data

/** Um episódio de uma série dorama. */
data class DoramaEpisode(
    val id: String,
    val season: Int,
    val episode: Int,
    val label: String,
    val stillPath: String?,
    val synopsis: String?,
)
