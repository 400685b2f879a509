@file:JvmName("BottomNavigationKt")

package app.player

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable

/** A single bottom-bar tab outside a bar: [RowScope.NavigationItem] in a row of its own. */
@Composable
fun NavigationItem(tab: BottomDest, selected: Boolean, onClick: () -> Unit) {
    Row { this.NavigationItem(tab, selected, onClick) }
}
