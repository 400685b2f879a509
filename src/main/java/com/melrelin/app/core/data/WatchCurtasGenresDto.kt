/*
 * Wraps the curtasGenres response, and genres defaults to an empty list.
 */
package com.melrelin.app.core.data

data class WatchCurtasGenresDto(
    val genres: List<WatchCurtasGenreDto> = emptyList(),
)
