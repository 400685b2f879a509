package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class ResumeRepository(context: Context, private val sessions: SessionRepository) {
    private val appContext = context.applicationContext

    // O progresso fica sob o usuário da conta ATIVA — outra conta não vê o ponto (e o ponto
    // antigo continua guardado por conta, para voltar quando aquela entrar de novo).
    private fun account(): String = sessions.current()?.username.orEmpty()

    /**
     * The key is built from the account active at call time, e.g. user "ana" and stream 42 give
     * "pos_ana_42".
     */
    internal fun key(streamId: Int) = longPreferencesKey("pos_${account()}_$streamId")
    private fun prefix() = "pos_${account()}_"

    // The name must be the prefix plus a bare number; "pos_ana_1_42" read under account "ana"
    // leaves "1_42" and gives null.
    private fun streamIdIn(name: String, p: String): Int? = if (name.startsWith(p)) name.removePrefix(p).toIntOrNull() else null

    /**
     * A stream with no stored point resumes from 0.
     */
    suspend fun position(streamId: Int): Long =
        appContext.resumeDataStore.data.map { it[key(streamId)] ?: 0L }.first()

    /**
     * Overwrites any earlier point for the same stream under the active account.
     */
    suspend fun save(streamId: Int, positionMs: Long) {
        appContext.resumeDataStore.edit { it[key(streamId)] = positionMs }
    }

    suspend fun remove(streamId: Int) {
        appContext.resumeDataStore.edit { it.remove(key(streamId)) }
    }

    /** Todos os pontos (>0) da conta ativa — streamId → posição. */
    suspend fun all(): Map<Int, Long> {
        val p = prefix()
        return appContext.resumeDataStore.data.first().asMap()
            .mapNotNull { (pref, v) ->
                val id = streamIdIn(pref.name, p) ?: return@mapNotNull null
                val ms = (v as? Long) ?: return@mapNotNull null
                // Zero or negative positions are left out of the map.
                if (ms > 0L) id to ms else null
            }
            .toMap()
    }

    /** Apaga os pontos da conta ATIVA — não toca nos das demais. */
    suspend fun clear() {
        val p = prefix()
        appContext.resumeDataStore.edit { prefs ->
            prefs.asMap().keys.filter { streamIdIn(it.name, p) != null }.forEach { prefs.remove(it) }
        }
    }

    /**
     * Remove os pontos do formato antigo `pos_<streamId>` (sem conta), que ficam órfãos sob o
     * formato novo (`pos_<usuário>_<streamId>`).
     */
    suspend fun purgeLegacy() {
        appContext.resumeDataStore.edit { prefs ->
            prefs.asMap().keys.filter { LEGACY_KEY.matches(it.name) }.forEach { prefs.remove(it) }
        }
    }
}
