/*
 * Describes one short for listing; Moshi reads episodeCount by its explicit JSON name.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json

/**
 * Omitted constructor arguments default to null, zero or empty lists.
 */
data class ShortCard(
    val id: String,
    val title: String,
    val poster: String?,
    val genre: String? = null,
    @Json(name = "episodeCount") val episodeCount: Int = 0,
    val tags: List<String> = emptyList(),
    val langs: List<String> = emptyList(),
    val contentLandscape: Boolean? = null,         // true => arte horizontal
    val surface: String? = null,
)
