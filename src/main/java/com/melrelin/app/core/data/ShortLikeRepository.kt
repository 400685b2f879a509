package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// ============================================================
//  Shorts — curtidas persistidas localmente.
//
//  Guarda QUAIS shorts o utilizador curtiu, por conta (username).
//  Usa um DataStore de Preferences próprio ("short_likes").
//
//  API pública: isLiked(id), toggle(id).
// ============================================================

// DataStore de curtidas dos shorts (propriedade de extensão de Context).
private val Context.shortLikesDataStore by preferencesDataStore(name = "short_likes")

class ShortLikeRepository(context: Context, private val sessions: SessionRepository) {

    private val appContext = context.applicationContext

    /** Conta actual (sessão) — as curtidas são separadas por username. */
    private fun account(): String = sessions.current()?.username.orEmpty()

    /** Chave por conta + short: `like_<username>_<shortId>`. */
    private fun key(shortId: String): Preferences.Key<Boolean> =
        booleanPreferencesKey("like_${account()}_$shortId")

    /** true se o short está curtido pela conta actual. */
    suspend fun isLiked(shortId: String): Boolean =
        appContext.shortLikesDataStore.data.map { it[key(shortId)] ?: false }.first()

    /**
     * Alterna a curtida do short e devolve o novo estado.
     * Se passou a curtido grava `true`; se tirou a curtida remove a chave.
     */
    suspend fun toggle(shortId: String): Boolean {
        val k = key(shortId)
        val gravado = appContext.shortLikesDataStore.edit { prefs ->
            val novoEstado = !(prefs[k] ?: false)
            if (novoEstado) prefs[k] = true else prefs.remove(k)
        }
        return gravado[k] ?: false
    }
}
