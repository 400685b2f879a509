/*
 * Pairs a list of Novela entries with a separate integer total.
 */
package com.melrelin.app.core.data

data class NovelasPage(
    val items: List<Novela>,
    val total: Int,
)
