/*
 * Models the outcomes a login attempt can end in, as a closed set; only Success carries a session
 * and user details.
 */
package com.melrelin.app.core.data

sealed interface LoginResult {

    data class Success(
        val session: Session,
        val user: UserInfo,
    ) : LoginResult

    data object InvalidCredentials : LoginResult

    data object RateLimited : LoginResult

    data class AccountInactive(val status: String) : LoginResult

    data class Network(val message: String) : LoginResult
}
