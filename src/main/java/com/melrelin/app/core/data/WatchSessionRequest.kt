package com.melrelin.app.core.data

/**
 * Built from the saved credential pair: first is the username, second the password.
 */
data class WatchSessionRequest(
    val username: String,
    val password: String,
)
