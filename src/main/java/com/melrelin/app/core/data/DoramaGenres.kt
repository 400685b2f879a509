package com.melrelin.app.core.data

/** Gêneros e países disponíveis nos doramas. */
data class DoramaGenres(val genres: List<String>, val countries: List<String>)
