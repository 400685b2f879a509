package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The delegate gives one DataStore per process for file "settings"; renaming it or the key strings
 * below strands saved values.
 */
internal val Context.settingsDataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

internal val REDUCE_MOTION_KEY = booleanPreferencesKey("reduce_motion")
internal val AUTOPLAY_KEY = booleanPreferencesKey("autoplay")
internal val SUBTITLES_KEY = booleanPreferencesKey("subtitles")
internal val QUALITY_KEY = stringPreferencesKey("quality")
