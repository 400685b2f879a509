/*
 * Pairs a genre with its name, count and an optional poster.
 */
package com.melrelin.app.core.data

data class ShortGenre(
    val genre: String,
    val name: String,
    val count: Int,
    val poster: String? = null
)
