/*
 * Turns lists of StoreItem into JSON text and back through one shared Moshi adapter, with
 * StoreKindAdapter reading the kind field and Kotlin reflection mapping the data class fields.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object StoreItemJson {
    private val moshi = Moshi.Builder()
        .add(StoreKindAdapter())
        .add(KotlinJsonAdapterFactory())
        .build()

    private val adapter: JsonAdapter<List<StoreItem>> = moshi.adapter<List<StoreItem>>(
        Types.newParameterizedType(List::class.java, StoreItem::class.java)
    )

    fun decode(json: String?): List<StoreItem> {
        if (json.isNullOrBlank()) return emptyList()
        // Null, blank, malformed or literal null JSON all give an empty list, so callers never see
        // a parse exception.
        return runCatching { adapter.fromJson(json) ?: emptyList() }.getOrDefault(emptyList())
    }

    fun encode(items: List<StoreItem>): String = adapter.toJson(items)
}
