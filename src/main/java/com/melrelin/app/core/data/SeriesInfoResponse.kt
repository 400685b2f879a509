/*
 * Bundles series info, seasons and string-keyed episode lists, all nullable.
 */
package com.melrelin.app.core.data

data class SeriesInfoResponse(
    val info: SeriesInfo?,
    val seasons: List<SeriesSeason>?,
    val episodes: Map<String, List<Episode>>?,
)
