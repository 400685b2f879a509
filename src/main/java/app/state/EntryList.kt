package app.state

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavBackStackEntry

/** The dialog entries a dialog host still has to dispose (navigation-compose's DialogHost). */
typealias EntryList = SnapshotStateList<NavBackStackEntry>
