/*
 * Converts the series-history list to and from JSON through one Moshi list adapter, which is built
 * when the object is first used.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/** Moshi helper for the series-history list (Kotlin reflection adapter). */
internal object SeriesHistoryJson {
    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .build()
    private val adapter: JsonAdapter<List<SeriesHistoryEntry>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SeriesHistoryEntry::class.java,
            ),
        )

    fun decode(json: String?): List<SeriesHistoryEntry> {
        if (json.isNullOrBlank()) return emptyList()
        // A parse exception or a JSON null both yield an empty list, so corrupt stored text reads
        // as no history.
        return runCatching { adapter.fromJson(json) }.getOrNull().orEmpty()
    }

    fun encode(items: List<SeriesHistoryEntry>): String = adapter.toJson(items)
}
