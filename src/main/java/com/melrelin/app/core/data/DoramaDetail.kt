package com.melrelin.app.core.data

/**
 * Detalhe completo de uma série dorama: metadata, elenco e a lista de
 * episódios (label + still + sinopse).
 */
data class DoramaDetail(
    val id: String,
    val name: String,
    val posterPath: String?,
    val audio: String?,
    val genre: String?,
    val rating: Double?,
    val year: String?,
    val plot: String?,
    val cast: List<String>,
    val backdropPath: String?,
    val episodes: List<DoramaEpisode>,
)
