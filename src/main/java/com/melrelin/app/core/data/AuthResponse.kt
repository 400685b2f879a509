package com.melrelin.app.core.data

import com.squareup.moshi.Json

/** Reply of player_api.php without an action: the account block (server_info is not read). */
data class AuthResponse(
    @Json(name = "user_info") val userInfo: UserInfo?,
)
