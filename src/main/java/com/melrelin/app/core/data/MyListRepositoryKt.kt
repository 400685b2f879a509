@file:JvmName("MyListRepositoryKt")

package com.melrelin.app.core.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

// DataStore holding the saved items, one JSON string per account.
internal val Context.myListDataStore by preferencesDataStore(name = "my_list")
