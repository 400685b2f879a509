package com.melrelin.app.core.data

/**
 * One EPG programme, decoded. Times are unix seconds. [markedNow] is the
 * provider's own "currently playing" flag.
 */
data class EpgProgramme(
    val title: String,
    val description: String,
    val startSeconds: Long?,
    val stopSeconds: Long?,
    val markedNow: Boolean
)
