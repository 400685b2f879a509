package com.melrelin.app.core.data

import com.squareup.moshi.Json

/**
 * Xtream `player_api.php` account block — status and expiry. Fields mirror
 * the panel's own strings.
 */
data class UserInfo(
    val username: String?,
    val status: String?,
    @FlexibleInt val auth: Int?,
    @Json(name = "exp_date") val expDate: String?,
    @Json(name = "max_connections") val maxConnections: String?,
    @Json(name = "active_cons") val activeConnections: String?,
    @Json(name = "is_trial") val isTrial: String?,
)
