/*
 * Moshi reads JSON keys _crus and _facetado into a list and a map of lists.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json

data class ShortCategorias(
    @Json(name = "_crus") val crus: List<String>? = emptyList(),
    @Json(name = "_facetado") val facetado: Map<String, List<String>>? = null,
)
