/*
 * ShortCard items for one page with a total; defaults empty.
 */
package com.melrelin.app.core.data

data class CurtasPage(
    val items: List<ShortCard> = emptyList(),
    val total: Int = 0
)
