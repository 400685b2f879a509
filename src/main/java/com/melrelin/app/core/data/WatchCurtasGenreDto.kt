/*
 * Holds one curtas genre entry with its name, a count defaulting to zero and an optional poster.
 */
package com.melrelin.app.core.data

data class WatchCurtasGenreDto(
    val genre: String,
    val count: Int = 0,
    val poster: String? = null,
)
