/*
 * Converts ShortHistoryEntry lists to and from JSON strings through one Moshi adapter, built once
 * with reflection-based Kotlin support.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object ShortHistoryJson {
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()

    /**
     * The parameterized type keeps the element type, which a plain List class would lose through
     * erasure.
     */
    private val adapter: JsonAdapter<List<ShortHistoryEntry>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ShortHistoryEntry::class.java)
        )

    fun decode(json: String?): List<ShortHistoryEntry> {
        if (json.isNullOrBlank()) return emptyList()
        // Malformed JSON or a null parse result gives an empty list instead of an exception.
        return runCatching { adapter.fromJson(json) }.getOrNull().orEmpty()
    }

    fun encode(items: List<ShortHistoryEntry>): String {
        return adapter.toJson(items)
    }
}
