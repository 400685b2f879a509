package com.melrelin.app.core.data

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/** Lenient enum adapter: unknown/lowercase kinds fall back to MOVIE instead of failing parse. */
class StoreKindAdapter {
    /**
     * valueOf matches constant names exactly, so only "MOVIE" and "SERIES" map directly.
     */
    @FromJson fun fromJson(value: String): StoreKind =
        runCatching { StoreKind.valueOf(value) }.getOrDefault(StoreKind.MOVIE)

    /**
     * Writes the exact constant name, so encoded output round-trips through fromJson.
     */
    @ToJson fun toJson(kind: StoreKind): String = kind.name
}
