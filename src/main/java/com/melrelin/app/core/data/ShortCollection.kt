/*
 * Groups short cards under a title and tag, empty by default.
 */
package com.melrelin.app.core.data

data class ShortCollection(
    val title: String,
    val tag: String,
    val items: List<ShortCard> = emptyList(),
)
