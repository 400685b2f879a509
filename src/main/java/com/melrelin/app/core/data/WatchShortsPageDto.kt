package com.melrelin.app.core.data

/**
 * Defaults give an empty page with no shorts and a total of zero.
 */
data class WatchShortsPageDto(
    val items: List<WatchShortDto> = emptyList(),
    val total: Int = 0,
)
