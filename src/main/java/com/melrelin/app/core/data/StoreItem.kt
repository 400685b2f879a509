/*
 * Describes one movie or series entry; fields missing from JSON take the listed defaults.
 */
package com.melrelin.app.core.data

data class StoreItem(
    val id: Int,
    val kind: StoreKind,
    val title: String,
    val posterUrl: String?,
    val rating: String? = null,
    val releaseDate: String? = null,
    val resumeId: Int? = null,
    val available: Boolean = true,
)
