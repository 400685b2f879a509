package com.melrelin.app.core.data

/** The signed-in account: the player API credentials every call sends. */
data class Session(
    val username: String,
    val password: String,
)
