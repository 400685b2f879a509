package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

private val Context.seriesHistoryDataStore by preferencesDataStore(name = "series_history")

private const val MAX_SERIES_HISTORY = 20

/**
 * Keeps the last series the user watched episodes of, and which
 * episode, stored per account.
 */
class SeriesHistoryRepository(
    context: Context,
    private val sessions: SessionRepository,
) {
    private val appContext = context.applicationContext

    private val itemsKey: Preferences.Key<String>
        get() = stringPreferencesKey("sitems_${account()}")

    /**
     * The key is evaluated on each emission, so it follows whichever account is current then.
     */
    val items: Flow<List<SeriesHistoryEntry>> =
        appContext.seriesHistoryDataStore.data.map { prefs ->
            SeriesHistoryJson.decode(prefs[itemsKey])
        }

    /**
     * Remember [entry] as the last episode watched for its series,
     * replacing any earlier entry for that series and keeping at most
     * [MAX_SERIES_HISTORY] entries.
     */
    suspend fun record(entry: SeriesHistoryEntry) {
        // Read the key once so the read and the write inside edit use the same account.
        val key = itemsKey
        appContext.seriesHistoryDataStore.edit { prefs ->
            val current = SeriesHistoryJson.decode(prefs[key])
                .filterNot { it.seriesId == entry.seriesId }
            // The list runs oldest to newest. Filtering the series out and then appending moves it
            // to the end, and takeLast keeps the newest 20: with 20 stored, a new series drops the
            // first.
            prefs[key] = SeriesHistoryJson.encode(
                (current + entry).takeLast(MAX_SERIES_HISTORY),
            )
        }
    }

    suspend fun remove(seriesId: String) {
        val key = itemsKey
        appContext.seriesHistoryDataStore.edit { prefs ->
            val current = SeriesHistoryJson.decode(prefs[key])
                .filterNot { it.seriesId == seriesId }
            prefs[key] = SeriesHistoryJson.encode(current)
        }
    }

    private fun account(): String = sessions.current()?.username.orEmpty()
}
