/*
 * Draws one of two composables, picked by which public constructor built the object: the app theme
 * wrapping the app content, or a single sidebar category label. The private constructor stores a
 * kind tag plus two flags whose meaning depends on that tag. invoke casts source back to the type
 * that constructor accepted. In the sidebar role isSelected selects the compact layout and
 * isActive selects the active text color.
 */
package app.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.data.AuthRepositoryProvider
import app.player.SidebarCategory
import app.ui.effects.AppThemeDefaults
import app.ui.effects.Colors
import com.melrelin.app.MainActivity
import java.util.Locale

/**
 * kind 0 marks the theme role, where source is a MainActivity, and kind 1 marks the sidebar role,
 * where source is a SidebarCategory; invoke treats any kind other than 0 as the sidebar.
 */
internal class AppContent private constructor(
    private val kind: Int,
    private val isSelected: Boolean,
    private val isActive: Boolean,
    private val source: Any,
) {

    /** Tema do app (observa o modo "reduzir movimento"). */
    constructor(activity: MainActivity, isSelected: Boolean, isActive: Boolean) : this(
        0,
        isSelected,
        isActive,
        activity,
    )

    /** Item da barra lateral. */
    constructor(isSelected: Boolean, source: SidebarCategory, isActive: Boolean) : this(
        1,
        isSelected,
        isActive,
        source,
    )

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val activity = source as MainActivity
                val repo = AuthRepositoryProvider.repository(activity)
                // Starts as false, so reduced motion stays off until the repository's flow emits,
                // and the theme recomposes whenever the setting changes.
                val reduceMotion = repo.reduceMotion.collectAsState(initial = false).value
                // In the theme role, isSelected is compact mode and isActive forces the low device
                // tier; the content is the app itself.
                AppThemeDefaults.ProvideAppTheme(
                    compactMode = isSelected,
                    forceLowDevice = isActive,
                    reducedMotion = reduceMotion,
                ) { AppContent() }
            }
            else -> {
                val category = source as SidebarCategory
                val boxModifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(horizontal = 12.dp, vertical = 13.dp)
                // Compact items center their content; full items align it to the start so the
                // labels line up on the left.
                val alignment = if (isSelected) Alignment.Center else Alignment.CenterStart
                Box(modifier = boxModifier, contentAlignment = alignment) {
                    val raw = category.name
                    // Compact form: only the first letter of the name, upper-cased
                    val displayText = if (isSelected) raw.trim().take(1).uppercase(Locale.ROOT) else raw
                    val textStyle = MaterialTheme.typography.bodyMedium
                    val textColor = if (isActive) Colors.activeText else Colors.inactiveText
                    val textAlign = if (isSelected) TextAlign.Center else TextAlign.Start
                    // One line with an ellipsis keeps a long category name from making the row
                    // taller.
                    Text(
                        text = displayText,
                        color = textColor,
                        textAlign = textAlign,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = textStyle,
                    )
                }
            }
        }
    }
}
