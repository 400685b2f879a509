/*
 * Provides the resume-position DataStore and the old-key pattern.
 */
@file:JvmName("ResumeRepositoryKt")

package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

internal val Context.resumeDataStore by preferencesDataStore(name = "resume_positions")

/**
 * Anchored: "pos_42" matches, "pos_ana_42" does not.
 */
internal val LEGACY_KEY = Regex("^pos_\\d+$")
