/*
 * Holds one history item: a short's id, title, optional poster and episode number.
 */
package com.melrelin.app.core.data

data class ShortHistoryEntry(
    val shortId: String,
    val title: String,
    val poster: String?,
    val episode: Int
)
