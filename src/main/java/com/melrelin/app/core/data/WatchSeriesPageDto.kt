/*
 * Holds one page of series cards plus a total, defaulting empty.
 */
package com.melrelin.app.core.data

data class WatchSeriesPageDto(
    val items: List<SeriesCardDto> = emptyList(),
    val total: Int = 0,
)
