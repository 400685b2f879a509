/*
 * Stores four app settings in one Preferences DataStore and exposes each as a Flow that emits
 * again whenever the stored preferences change. Each setter writes a single key inside an edit
 * transaction, and collectors of the matching flow then receive the new value. A key that has
 * never been written falls back to a default. Video quality is stored as its enum constant name.
 */
package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * App-wide preferences persisted in Preferences DataStore.
 */
class SettingsRepository(context: Context) {

    /**
     * Keeping the application context ties the repository to the app's lifetime rather than to the
     * context that was passed in.
     */
    private val appContext = context.applicationContext

    val reduceMotion: Flow<Boolean> = appContext.settingsDataStore.data.map { prefs ->
        prefs[REDUCE_MOTION_KEY] ?: false
    }

    /**
     * Autoplay is the only setting here whose default is true.
     */
    val autoplay: Flow<Boolean> = appContext.settingsDataStore.data.map { prefs ->
        prefs[AUTOPLAY_KEY] ?: true
    }

    val subtitles: Flow<Boolean> = appContext.settingsDataStore.data.map { prefs ->
        prefs[SUBTITLES_KEY] ?: false
    }

    /**
     * If the stored name matches no VideoQuality constant, valueOf throws, runCatching turns that
     * into null, and the flow emits AUTO.
     */
    val quality: Flow<VideoQuality> = appContext.settingsDataStore.data.map { prefs ->
        prefs[QUALITY_KEY]
            ?.let { runCatching { VideoQuality.valueOf(it) }.getOrNull() }
            ?: VideoQuality.AUTO
    }

    suspend fun setAutoplay(value: Boolean) {
        appContext.settingsDataStore.edit { it[AUTOPLAY_KEY] = value }
    }

    suspend fun setQuality(value: VideoQuality) {
        appContext.settingsDataStore.edit { it[QUALITY_KEY] = value.name }
    }

    suspend fun setReduceMotion(value: Boolean) {
        appContext.settingsDataStore.edit { it[REDUCE_MOTION_KEY] = value }
    }

    suspend fun setSubtitles(value: Boolean) {
        appContext.settingsDataStore.edit { it[SUBTITLES_KEY] = value }
    }
}

/**
 * The delegate keeps one DataStore for the file named settings, which every repository instance
 * shares.
 */
internal val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * These key names are what is persisted, so renaming one leaves the old value unread and the
 * setting returns to its default.
 */
internal val REDUCE_MOTION_KEY = booleanPreferencesKey("reduce_motion")
internal val AUTOPLAY_KEY = booleanPreferencesKey("autoplay")
internal val SUBTITLES_KEY = booleanPreferencesKey("subtitles")
internal val QUALITY_KEY = stringPreferencesKey("quality")
