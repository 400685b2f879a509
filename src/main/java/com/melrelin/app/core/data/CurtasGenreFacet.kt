/*
 * One genre with its item count and optional poster path.
 */
package com.melrelin.app.core.data

data class CurtasGenreFacet(
    val genre: String,
    val count: Int,
    val posterPath: String?
)
