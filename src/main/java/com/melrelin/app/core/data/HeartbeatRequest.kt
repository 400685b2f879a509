package com.melrelin.app.core.data

import com.squareup.moshi.Json

/** Body of the player API heartbeat: which stream plays and for how long so far. */
data class HeartbeatRequest(
    @Json(name = "stream_id") val streamId: String,
    @Json(name = "elapsed_seconds") val elapsedSeconds: Int,
)
