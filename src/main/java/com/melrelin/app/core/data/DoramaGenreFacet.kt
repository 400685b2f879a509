package com.melrelin.app.core.data

/** Gênero com sua contagem e um pôster. */
data class DoramaGenreFacet(val genre: String, val count: Int, val posterPath: String?)
