/*
 * Draws a bottom navigation bar from a fixed list of tab destinations and decides which tab is
 * highlighted from the current route and section. BottomNavigationBar draws a divider above a row
 * of tabs. For each entry in tabs it works out whether that tab is selected, then passes a
 * remembered click handler to NavigationItem. NavigationItem shows the filled or outlined icon and
 * an uppercase label, both tinted by selection. List order is the left-to-right order on screen.
 */
package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AutoAwesomeMotion
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.VideoLibrary
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Theaters
import androidx.compose.material.icons.outlined.AutoAwesomeMotion
import androidx.compose.material.icons.outlined.BookmarkBorder
import androidx.compose.material.icons.outlined.Home
import androidx.compose.material.icons.outlined.Movie
import androidx.compose.material.icons.outlined.VideoLibrary
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.material.icons.outlined.Theaters
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.Colors
import app.ui.effects.FontTypography
import com.doramasbr.tv.R
import java.util.Locale

/**
 * Each route string is what the navigate and reselect callbacks receive. Selection compares
 * against this route, except for the two storefront entries, which are matched by prefix and
 * section instead.
 */
val tabs: List<BottomDest> = listOf(
    BottomDest("home", R.string.tab_home, Icons.Outlined.Home, Icons.Filled.Home),
    BottomDest("storefront/series", R.string.tab_series, Icons.Outlined.VideoLibrary, Icons.Filled.VideoLibrary),
    BottomDest("curtas", R.string.tab_curtas, Icons.Outlined.AutoAwesomeMotion, Icons.Filled.AutoAwesomeMotion),
    BottomDest("novelas", R.string.tab_novelas, Icons.Outlined.Movie, Icons.Filled.Movie),
    BottomDest("favorites", R.string.tab_favorites, Icons.Outlined.BookmarkBorder, Icons.Filled.Bookmark),
    BottomDest("storefront/movie", R.string.tab_movies, Icons.Outlined.Theaters, Icons.Filled.Theaters),
    BottomDest("guide", R.string.guide_title, Icons.Outlined.LiveTv, Icons.Filled.LiveTv)
)

val backgroundColor = Color(0xD10C0E13)

@Composable
fun RowScope.NavigationItem(tab: BottomDest, selected: Boolean, onClick: () -> Unit) {
    // The label is reused as the accessibility click label, and the icon has no content
    // description, so the tab is announced only once.
    val label = stringResource(tab.labelRes)
    // Icon and text share this tint, so the whole tab switches colour together.
    val tint = if (selected) Colors.Accent else Colors.Muted
    // weight(1f) gives every tab an equal share of the row width. indication = null suppresses the
    // press ripple, and heightIn keeps each tap target at least 52dp tall.
    Column(
        modifier = Modifier
            .weight(1f)
            .clip(RoundedCornerShape(12.dp))
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClickLabel = label,
                onClick = onClick
            )
            .heightIn(min = 52.dp)
            .padding(vertical = 6.dp),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = if (selected) tab.iconFilled else tab.iconOutlined,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
        Text(
            text = label.uppercase(Locale.ROOT),
            color = tint,
            fontSize = 9.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontTypography.Label,
            letterSpacing = 0.4.sp,
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
fun BottomNavigationBar(
    currentRoute: String?,
    currentSection: String?,
    onNavigate: (String) -> Unit,
    onReselect: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    // The caller's modifier comes first, so the caller controls placement while the full width and
    // background are always applied.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(backgroundColor)
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(Colors.Divider)
        )
        // navigationBarsPadding pushes the tabs above the system navigation bar, while the
        // parent's background still extends underneath it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(horizontal = 8.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Example: route "storefront/x" with section "movie" selects only the movies tab.
            // "curtas/42" selects curtas. "home" must match exactly, and a null route selects
            // nothing.
            for (tab in tabs) {
                // Storefront tabs share one route and differ by section; curtas/novelas also match their sub-routes.
                val selected = when (tab.route) {
                    "storefront/movie" -> currentRoute?.startsWith("storefront") == true && currentSection == "movie"
                    "storefront/series" -> currentRoute?.startsWith("storefront") == true && currentSection == "series"
                    "curtas", "novelas" -> currentRoute?.startsWith(tab.route) == true
                    else -> currentRoute == tab.route
                }
                // The handler is keyed on selected, so it is rebuilt when selection changes.
                // Tapping the active tab calls onReselect instead of navigating again.
                val onClick = remember(selected, tab, onNavigate, onReselect) {
                    { if (selected) onReselect(tab.route) else onNavigate(tab.route) }
                }
                NavigationItem(tab, selected, onClick)
            }
        }
    }
}
