/*
 * Declares the paged listing, genre-facet and detail lookups for short titles, which
 * CurtasRepository implements.
 */
package com.melrelin.app.core.data

interface CurtasRepositoryContract {
    suspend fun list(
        genre: String?,
        limit: Int,
        offset: Int,
    ): CurtasPage

    suspend fun genreFacets(): List<CurtasGenreFacet>

    suspend fun detail(id: String): ShortDetail
}
