/*
 * Bundles a genre string, an integer count and a nullable poster path.
 */
package com.melrelin.app.core.data

data class NovelaShortGenreFacet(
    val genre: String,
    val count: Int,
    val posterPath: String?,
)
