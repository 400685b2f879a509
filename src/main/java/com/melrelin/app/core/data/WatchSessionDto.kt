/*
 * Carries a session token, optional display name and expiry defaulting to zero.
 */
package com.melrelin.app.core.data

data class WatchSessionDto(
    val token: String,
    val displayName: String? = null,
    val expiresIn: Long = 0L,
)
