package com.melrelin.app.core.data

/** Episódio de novela. */
data class NovelaEpisode(
    val episodeId: String,
    val locked: Boolean,
    val subs: List<String>,
)
