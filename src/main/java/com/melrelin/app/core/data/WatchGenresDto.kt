package com.melrelin.app.core.data

// Gêneros de shorts e de séries, mais os países das séries.
data class WatchGenresDto(
    val shorts: List<String> = emptyList(),
    val series: List<String> = emptyList(),
    val seriesCountries: List<String> = emptyList(),
)
