/*
 * Pairs a list of DoramaCard items with a separate integer total.
 */
package com.melrelin.app.core.data

data class NovelaLongaPage(
    val items: List<DoramaCard>,
    val total: Int,
)
