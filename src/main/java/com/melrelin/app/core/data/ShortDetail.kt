/*
 * Holds one short's details as a data class. Kotlin defaults fill any field not given, so episodes
 * starts empty and freeEpisodes starts at 4.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json

data class ShortDetail(
    val id: String,
    val title: String,
    val poster: String?,
    val genre: String? = null,
    @Json(name = "episodeCount") val episodeCount: Int = 0,
    val tags: List<String> = emptyList(),
    val langs: List<String> = emptyList(),
    val synopsis: String? = null,
    val freeEpisodes: Int = 4,
    val categorias: ShortCategorias? = null,
    val episodes: List<ShortEpisodeView> = emptyList(),
    val contentLandscape: Boolean? = null
)
