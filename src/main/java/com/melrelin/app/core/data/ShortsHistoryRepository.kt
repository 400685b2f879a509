/*
 * Keeps a per-account list of opened Shorts in its own preferences DataStore, stored as one JSON
 * string through ShortHistoryJson. The key is rebuilt from the current session's username on each
 * access, so items, record and remove act on whichever account is signed in at that moment. Each
 * update reads, changes and rewrites the list inside one edit.
 */
package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private const val MAX_SHORTS_HISTORY = 20

private val Context.shortsHistoryDataStore: DataStore<Preferences> by preferencesDataStore(name = "shorts_history")

/**
 * Per-account history of Shorts the user opened, persisted to its own preferences file.
 */
class ShortsHistoryRepository(context: Context, private val sessions: SessionRepository) {

    private val appContext = context.applicationContext

    private fun account(): String = sessions.current()?.username.orEmpty()

    private val itemsKey get() = stringPreferencesKey("citems_${account()}")

    // The key is resolved on each emission, so after an account switch the new list appears only
    // when the store next emits.
    val items: Flow<List<ShortHistoryEntry>> =
        appContext.shortsHistoryDataStore.data.map { ShortHistoryJson.decode(it[itemsKey]) }

    /** Oldest first; re-recording a Short moves it to the end, and only the newest entries are kept. */
    suspend fun record(entry: ShortHistoryEntry) {
        // The key is captured before editing, so the whole transaction uses one account.
        val key = itemsKey
        appContext.shortsHistoryDataStore.edit { prefs ->
            val current = ShortHistoryJson.decode(prefs[key])
                .filterNot { it.shortId == entry.shortId }
            // With 20 stored entries, adding a new id gives 21 and takeLast drops the oldest;
            // re-recording a stored id keeps the count at 20.
            prefs[key] = ShortHistoryJson.encode((current + listOf(entry)).takeLast(MAX_SHORTS_HISTORY))
        }
    }

    suspend fun remove(shortId: String) {
        val key = itemsKey
        appContext.shortsHistoryDataStore.edit { prefs ->
            prefs[key] = ShortHistoryJson.encode(
                ShortHistoryJson.decode(prefs[key]).filterNot { it.shortId == shortId },
            )
        }
    }
}
