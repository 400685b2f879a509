package com.melrelin.app.core.data

import com.squareup.moshi.Json

/** Resposta de `/api/shorts/rows`: géneros, "em alta" e coleções. */
data class ShortRowsResponse(
    val genres: List<ShortGenre> = emptyList(),
    @Json(name = "emAlta") val emAlta: List<ShortCard> = emptyList(),
    val collections: List<ShortCollection> = emptyList(),
)
