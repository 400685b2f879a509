/*
 * Logs in through the Xtream API and saves the credentials as a Session only when the response is
 * fully accepted. Thrown errors, 401, 429, an empty body, a missing or non-1 auth flag, and a
 * non-Active status each map to their own LoginResult.
 */
package com.melrelin.app.core.data

import kotlinx.coroutines.CancellationException

class AuthRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {
    suspend fun login(username: String, password: String): LoginResult {
        val response = try {
            api.authenticate(username, password)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return LoginResult.Network(e.message ?: "network error")
        }
        // Other non-success codes fall through, for example 500: Retrofit gives no body, so the
        // result is Network("empty response").
        when (response.code()) {
            401 -> return LoginResult.InvalidCredentials
            429 -> return LoginResult.RateLimited
        }
        val body = response.body() ?: return LoginResult.Network("empty response")
        val user = body.userInfo
        if (user == null || user.auth != 1) return LoginResult.InvalidCredentials
        val status = user.status
        // A missing status is accepted, and the comparison ignores case.
        if (status != null && !status.equals("Active", ignoreCase = true)) {
            return LoginResult.AccountInactive(status)
        }
        val session = Session(username = username, password = password)
        sessions.save(session)
        return LoginResult.Success(session, user)
    }
}
