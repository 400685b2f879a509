package com.melrelin.app.core.data

/**
 * cast is the only non-nullable list; the other descriptive fields may be null.
 */
data class TitleDetails(
    val id: Int,
    val kind: StoreKind,
    val title: String,
    val backdropUrl: String?,
    val posterUrl: String?,
    val rating: String?,
    val year: String?,
    val durationLabel: String?,
    val seasonCount: Int?,
    val episodeCount: Int?,
    val genre: String?,
    val plot: String?,
    val cast: List<String>,
    val director: String?,
    val containerExtension: String?,
    val youtubeTrailer: String?,
)
