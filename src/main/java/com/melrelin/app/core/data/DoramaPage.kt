/*
 * Pairs one list of DoramaCard items with an integer total.
 */
package com.melrelin.app.core.data

/**
 * total is stored apart from items and is not computed from items.size.
 */
data class DoramaPage(val items: List<DoramaCard>, val total: Int)
