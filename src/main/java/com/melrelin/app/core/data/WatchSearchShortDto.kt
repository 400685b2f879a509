/*
 * Carries one short entry, where only id and title have to be given.
 */
package com.melrelin.app.core.data

data class WatchSearchShortDto(
    val id: String,
    val title: String,
    val poster: String? = null,
    val genre: String? = null,
    val provider: String = "",
    val episodeCount: Int = 0,
    val contentLandscape: Boolean? = null,
    val surface: String? = null
)
