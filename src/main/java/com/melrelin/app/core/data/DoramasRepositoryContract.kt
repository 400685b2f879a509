/*
 * Declares the suspend operations the doramas repository provides: paged series, genre facets,
 * search, detail and genre lists. Search defaults to 24 results with no scope.
 */
package com.melrelin.app.core.data

/**
 * Contract for the doramas repository. Mirrors [DoramasRepository]'s public surface.
 */
interface DoramasRepositoryContract {
    suspend fun series(
        genre: String,
        country: String,
        limit: Int,
        offset: Int,
    ): DoramaPage

    suspend fun seriesGenreFacets(): List<DoramaGenreFacet>

    suspend fun search(q: String, limit: Int = 24, scope: String? = null): WatchSearchResult

    suspend fun detail(id: String): DoramaDetail

    suspend fun genres(): DoramaGenres
}
