/*
 * Pairs a genre with a count, which defaults to 0, and an optional poster.
 */
package com.melrelin.app.core.data

data class WatchSeriesGenreDto(
    val genre: String,
    val count: Int = 0,
    val poster: String? = null
)
