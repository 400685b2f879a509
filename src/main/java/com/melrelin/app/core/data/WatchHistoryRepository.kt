package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.watchHistoryDataStore by preferencesDataStore(name = "watch_history")

/** Maximum number of titles kept in an account's watch history. */
private const val MAX_HISTORY = 20

/**
 * Watch history, stored per signed-in account as a JSON list of [StoreItem]s.
 * `Flow` so the rail stays live.
 */
class WatchHistoryRepository(context: Context, private val sessions: SessionRepository) {
    private val appContext = context.applicationContext

    private val account: String get() = sessions.current()?.username.orEmpty()

    // Each account's list lives under its own key; no session maps to "items_".
    private fun itemsKey() = stringPreferencesKey("items_$account")

    /**
     * The key is re-read on each DataStore emission. A session change alone emits nothing.
     */
    val items: Flow<List<StoreItem>> = appContext.watchHistoryDataStore.data.map { prefs ->
        StoreItemJson.decode(prefs[itemsKey()])
    }

    /** Drop this account's saved watch history. */
    suspend fun clear() {
        appContext.watchHistoryDataStore.edit { it.remove(itemsKey()) }
    }

    /** Remove the old keys that were not scoped to an account. */
    suspend fun purgeLegacy() {
        // One edit, so both old keys are removed in a single transaction.
        appContext.watchHistoryDataStore.edit { prefs ->
            prefs.remove(stringPreferencesKey("items"))
            prefs.remove(stringPreferencesKey("owner"))
        }
    }

    /** Move/append `item` to the end (most recent), capped at [MAX_HISTORY]. */
    suspend fun record(item: StoreItem) {
        // The key is read once, before the edit, so the write goes to the account that was current
        // when record was called.
        val key = itemsKey()
        // A repeat title is moved to the end, not duplicated. With 20 stored, a new title drops
        // the oldest and keeps the newest 20.
        appContext.watchHistoryDataStore.edit { prefs ->
            val next = StoreItemJson.decode(prefs[key])
                .filterNot { it.id == item.id && it.kind == item.kind }
                .plus(item)
                .takeLast(MAX_HISTORY)
            prefs[key] = StoreItemJson.encode(next)
        }
    }

    /** Drop a single title from history without touching anything else. */
    suspend fun remove(id: Int, kind: StoreKind) {
        val key = itemsKey()
        appContext.watchHistoryDataStore.edit { prefs ->
            val next = StoreItemJson.decode(prefs[key]).filterNot { it.id == id && it.kind == kind }
            prefs[key] = StoreItemJson.encode(next)
        }
    }
}
