package com.melrelin.app.core.data

/** Página da grelha `/api/shorts` (envelope paginado). */
data class ShortListResponse(
    val items: List<ShortCard> = emptyList(),
    val page: Int = 1,
    val pageSize: Int = 30,
    val total: Int = 0,
)
