package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * "My List" — items the user saved so they can come back to them.
 *
 * Items are identified by `(id, kind)` and scoped to the current account.
 * Storage is a single serialised string under one Preferences key per account.
 */
class MyListRepository(context: Context, private val sessions: SessionRepository) {

    private val appContext = context.applicationContext

    /** All saved items for the current account, in insertion order. */
    val items: Flow<List<StoreItem>> = appContext.myListDataStore.data.map { prefs ->
        StoreItemJson.decode(prefs[key()])
    }

    private fun account() = sessions.current()?.username.orEmpty()

    /**
     * Recomputed per call; the items flow re-reads it only when stored data changes, not when the
     * account switches.
     */
    private fun key() = stringPreferencesKey("items_" + account())

    /** True when the current account already saved an item with this id and kind. */
    suspend fun contains(id: Int, kind: StoreKind): Boolean =
        items.first().any { it.id == id && it.kind == kind }

    /**
     * Saves [item], or removes it if already present (toggle).
     * Keyed on `(id, kind)` — distinct kinds with a colliding id never clobber.
     */
    suspend fun toggle(item: StoreItem) {
        // Read once before editing, so the write lands under the account current at call time even
        // if it changes meanwhile.
        val key = key()
        appContext.myListDataStore.edit { prefs ->
            val current = StoreItemJson.decode(prefs[key])
            // Absent items are appended at the end; present ones are removed, including any
            // duplicates with the same id and kind.
            prefs[key] = StoreItemJson.encode(if (current.none { it.id == item.id && it.kind == item.kind }) current + item else current.filterNot { it.id == item.id && it.kind == item.kind })
        }
    }

    /**
     * Deletes the legacy single global key ("items") that predates the
     * per-account keys.
     */
    suspend fun purgeLegacy() {
        appContext.myListDataStore.edit { it.remove(stringPreferencesKey("items")) }
    }
}
