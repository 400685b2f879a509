package com.melrelin.app.core.data

import android.content.Context

/**
 * The saved [Session], kept in SharedPreferences so that an app started again goes on signed in.
 * current() reads without suspending, so interceptors and key builders can call it.
 */
class SessionRepository(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("session", Context.MODE_PRIVATE)

    /** Null until a login has saved a session, and again after [clear]. */
    fun current(): Session? {
        val username = prefs.getString("username", null) ?: return null
        val password = prefs.getString("password", null) ?: return null
        return Session(username, password)
    }

    fun save(session: Session) {
        prefs.edit().putString("username", session.username).putString("password", session.password).apply()
    }

    suspend fun clear() {
        prefs.edit().clear().apply()
    }
}
