/*
 * Groups two result lists, doramas and shorts, each empty unless supplied.
 */
package com.melrelin.app.core.data

data class WatchSearchResult(
    val doramas: List<DoramaCard> = emptyList(),
    val shorts: List<ShortCard> = emptyList()
)
