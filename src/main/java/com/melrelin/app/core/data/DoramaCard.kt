/*
 * Holds one title's display data, where every field except id and name may be null.
 */
package com.melrelin.app.core.data

data class DoramaCard(
    val id: String,
    val name: String,
    val posterPath: String?,
    val audio: String?,
    val genre: String?,
    val country: String?,
    val rating: Double?,
    val year: String?,
    val description: String?,
)
