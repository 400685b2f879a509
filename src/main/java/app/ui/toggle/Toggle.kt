package app.ui.toggle

import app.screens.DetailContentLambda
import app.screens.DispatchAction
import app.screens.DoramaDetailViewModel
import androidx.compose.runtime.Composable
import androidx.compose.material.icons.filled.Menu
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.detail2.LoginContentLambda
import app.ui.effects.LocalIsTv
import login.LoginViewModel

/** Screens reached from the navigation graph; each member is one destination's content. */
object Toggle {

    /**
     * Dorama detail route: loads the series [id]. Watch plays its first episode through [onPlay]
     * (with no episode, [onUpsell]); the genre chip opens the series storefront of that genre.
     */
    @Composable
    @JvmStatic
    fun toggleItem(
        id: String,
        onPlay: (String) -> Unit,
        onUpsell: () -> Unit,
        onGenre: (String) -> Unit,
        onBack: () -> Unit,
        viewModel: DoramaDetailViewModel = viewModel(),
    ) {
        LaunchedEffect(id) { viewModel.loadDetail(id) }
        val uiState = viewModel.state.collectAsState()
        DetailContentLambda(viewModel, { DispatchAction(it, onPlay, onUpsell, 0).invoke() }, {}, onGenre, onBack, uiState, id)()
    }
    /**
     * Login: the responsive login layout (side by side and compact on TV). When the view model
     * reports success the session is already saved, and onLoggedIn opens home with login popped.
     */
    @Composable
    fun toggleBar(onLoggedIn: () -> Unit) {
        val viewModel: LoginViewModel = viewModel()
        val uiState = viewModel.state.collectAsState()
        val isTv = LocalIsTv.current
        val success = uiState.value.success
        LaunchedEffect(success) {
            if (success) onLoggedIn()
        }
        LoginContentLambda(isTv, if (isTv) 48f else 20f, viewModel, uiState)
    }

    /**
     * A sidebar category: its name (only the initial while the sidebar is not [expanded]),
     * highlighted when [selected]; a click calls [onClick].
     */
    @JvmStatic
    @Composable
    fun CategoryItem(category: app.player.SidebarCategory, expanded: Boolean, selected: Boolean, onClick: () -> Unit) {
        androidx.compose.material3.Surface(
            onClick = onClick,
            color = if (selected) app.ui.effects.Colors.Accent else androidx.compose.ui.graphics.Color.Transparent,
        ) {
            androidx.compose.foundation.layout.Row(androidx.compose.ui.Modifier.padding(horizontal = 16.dp, vertical = 10.dp)) {
                androidx.compose.material3.Text(
                    if (expanded) category.name else category.name.take(1),
                    color = app.ui.effects.Colors.TextPrimary,
                    maxLines = 1,
                )
            }
        }
    }

    /** [text] in [style] with the font weight [weight] (1 to 1000). */
    @JvmStatic
    @Composable
    fun StyledText(text: String, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, style: androidx.compose.ui.text.TextStyle = androidx.compose.ui.text.TextStyle.Default, weight: Float = 400f) {
        androidx.compose.material3.Text(text, modifier, style = style.copy(fontWeight = androidx.compose.ui.text.font.FontWeight(weight.toInt().coerceIn(1, 1000))))
    }

    /** [items] as a column of option rows; the one at [selectedIndex] is checked, a click gives its index to [onSelect]. */
    @JvmStatic
    @Composable
    fun OptionList(items: List<*>, selectedIndex: Int, onSelect: (Int) -> Unit, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, contentPadding: androidx.compose.foundation.layout.PaddingValues = androidx.compose.foundation.layout.PaddingValues(0.dp)) {
        androidx.compose.foundation.lazy.LazyColumn(modifier, contentPadding = contentPadding) {
            items(items.size) { index ->
                OptionRow(items[index].toString(), index == selectedIndex) { onSelect(index) }
            }
        }
    }

    /** A radio option: [text] with a radio button, on when [selected]; a click calls [onClick]. */
    @JvmStatic
    @Composable
    fun OptionRow(text: String, selected: Boolean, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            androidx.compose.ui.Modifier.clickable(onClick = onClick).padding(horizontal = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.RadioButton(selected = selected, onClick = onClick)
            androidx.compose.material3.Text(text, color = app.ui.effects.Colors.TextPrimary)
        }
    }

    /** The label beside a toggle. */
    @JvmStatic
    @Composable
    fun ToggleLabel(text: String) {
        androidx.compose.material3.Text(text, color = app.ui.effects.Colors.TextPrimary, style = androidx.compose.material3.MaterialTheme.typography.bodyLarge)
    }

    /** A toggle button: the menu icon, calling [onClick]. */
    @JvmStatic
    @Composable
    fun ToggleButton(onClick: () -> Unit, modifier: androidx.compose.ui.Modifier) {
        androidx.compose.material3.IconButton(onClick = onClick, modifier = modifier) {
            androidx.compose.material3.Icon(androidx.compose.material.icons.Icons.Filled.Menu, null, tint = app.ui.effects.Colors.IconTint)
        }
    }

    /** A row with [text], [label] and a switch that is on when [selected]; a click calls [onClick]. */
    @JvmStatic
    @Composable
    fun LabeledToggle(text: String, modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier, selected: Boolean, label: String, onClick: () -> Unit) {
        androidx.compose.foundation.layout.Row(
            modifier.clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.foundation.layout.Column(androidx.compose.ui.Modifier.weight(1f)) {
                androidx.compose.material3.Text(text, color = app.ui.effects.Colors.TextPrimary)
                androidx.compose.material3.Text(label, color = app.ui.effects.Colors.TextSecondary, style = androidx.compose.material3.MaterialTheme.typography.bodySmall)
            }
            androidx.compose.material3.Switch(checked = selected, onCheckedChange = { onClick() })
        }
    }

    /**
     * [items] in a drop-down menu shown while [expanded]; the one at [selectedIndex] is checked, a
     * click gives its index to [onSelect]; dismissing calls [onDismiss].
     */
    @JvmStatic
    @Composable
    fun SelectionList(items: List<*>, selectedIndex: Int, expanded: Boolean, onDismiss: () -> Unit, onSelect: (Int) -> Unit, modifier: androidx.compose.ui.Modifier) {
        androidx.compose.material3.DropdownMenu(expanded = expanded, onDismissRequest = onDismiss, modifier = modifier) {
            items.forEachIndexed { index, item ->
                androidx.compose.material3.DropdownMenuItem(
                    text = { androidx.compose.material3.Text(item.toString(), color = if (index == selectedIndex) app.ui.effects.Colors.Accent else app.ui.effects.Colors.TextPrimary) },
                    onClick = { onSelect(index) },
                )
            }
        }
    }
}
