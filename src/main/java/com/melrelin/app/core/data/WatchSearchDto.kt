package com.melrelin.app.core.data

/** Grouped search response: matching series and shorts. */
data class WatchSearchDto(
    val series: List<SeriesCardDto> = emptyList(),
    val shorts: List<WatchSearchShortDto> = emptyList(),
)
