/*
 * Holds one series card's data: an id and a name, with every other field optional and null by
 * default.
 */
package com.melrelin.app.core.data

data class SeriesCardDto(
    val id: String,
    val name: String,
    val poster: String? = null,
    val audio: String? = null,
    val genre: String? = null,
    val country: String? = null,
    val rating: Double? = null,
    val year: String? = null,
    val description: String? = null,
)
