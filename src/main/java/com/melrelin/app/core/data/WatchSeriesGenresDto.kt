/*
 * Wraps a list of genre entries, which is empty when none are given.
 */
package com.melrelin.app.core.data

data class WatchSeriesGenresDto(
    val genres: List<WatchSeriesGenreDto> = emptyList()
)
