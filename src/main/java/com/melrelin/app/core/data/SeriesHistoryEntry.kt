package com.melrelin.app.core.data

/**
 * A watched series plus the episode last watched in it.
 */
data class SeriesHistoryEntry(
    val seriesId: String,
    val kind: String,
    val title: String,
    val poster: String?,
    /** Id of the episode last watched. */
    val episodeId: String,
    /** Detail label of the episode last watched. */
    val epLabel: String,
)
