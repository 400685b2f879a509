package com.melrelin.app.core.data

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Consegue o Bearer do Watch usando as credenciais IPTV.
 * Cacheia em memória; renova quando forceRefresh é pedido.
 */
class WatchSessionRepository(
    private val api: WatchApi,
    /** Par (username, password) das credenciais IPTV salvas. */
    private val credentials: () -> Pair<String, String>?,
) {
    private val mutex = Mutex()
    @Volatile private var cached: String? = null
    @Volatile private var cachedName: String? = null

    /**
     * Retorna "Bearer <token>". Lança se não houver
     * credenciais IPTV salvas.
     */
    suspend fun bearer(forceRefresh: Boolean = false): String {
        // Lock-free fast path that returns the cached value unless forceRefresh is set.
        cached?.let { if (!forceRefresh) return it }
        return mutex.withLock {
            // Checked again under the lock, so callers that waited reuse the token another caller
            // just fetched.
            cached?.let { if (!forceRefresh) return@withLock it }
            val creds = credentials() ?: error("Sem sessão de mídia")
            val res = api.session(WatchSessionRequest(
                username = creds.first,
                password = creds.second,
            ))
            // Set before the token is cached, so displayName() can read it once bearer() returns.
            cachedName = res.displayName
            "Bearer ${res.token}".also { cached = it }
        }
    }

    /**
     * The next bearer() call requests a new session using the current credentials.
     */
    fun clear() {
        cached = null
        cachedName = null
    }

    suspend fun displayName(): String? {
        // garante que temos a sessão para ter o nome; falhas são ignoradas
        runCatching { bearer() }
        // Null if no session was ever obtained, for example without saved credentials.
        return cachedName
    }
}
