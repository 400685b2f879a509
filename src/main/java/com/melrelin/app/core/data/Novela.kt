package com.melrelin.app.core.data

/** Novela do catálogo de títulos. */
data class Novela(
    val id: String,
    val title: String,
    val posterPath: String?,
    val synopsis: String?,
    val genre: String?,
    val durationSec: Int?,
    val episodeCount: Int,
)
