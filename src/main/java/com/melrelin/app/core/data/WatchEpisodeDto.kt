/*
 * Holds one episode from the episodes call. Only id has no default value.
 */
package com.melrelin.app.core.data

data class WatchEpisodeDto(
    val number: Int = 0,
    val id: String,
    val langs: Map<String, String> = emptyMap(),
    val subs: List<String> = emptyList(),
    val locked: Boolean = false,
    val thumb: String? = null,
)
