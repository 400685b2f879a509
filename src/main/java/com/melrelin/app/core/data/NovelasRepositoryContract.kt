/*
 * Declares the paged listing, genre-facet and search operations that callers use for novela data,
 * and searchNovelaShorts defaults its limit to 24.
 */
package com.melrelin.app.core.data

interface NovelasRepositoryContract {
    suspend fun novelas(
        genre: String?,
        limit: Int,
        offset: Int,
    ): NovelasPage

    suspend fun novelasLongas(
        category: String,
        limit: Int,
        offset: Int,
    ): NovelaLongaPage

    suspend fun novelaShortGenreFacets(): List<NovelaShortGenreFacet>

    suspend fun searchNovelaShorts(
        q: String,
        limit: Int = 24,
    ): NovelasPage
}
