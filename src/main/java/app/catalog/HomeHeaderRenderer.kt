/*
 * Draws one piece of the Home header, chosen by an integer kind, from two untyped slots whose
 * types depend on that kind. Kind 0 places the hero inside HomeSection. Kind 1 draws the title row
 * with a search button and an optional settings button. Any other kind shows a cropped poster
 * image built from two strings. render casts the slots without checking them, so the caller must
 * pair each kind with the matching argument types.
 */
package app.catalog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.buttons.HeaderIconButton
import app.ui.common.HeaderTitle
import app.ui.effects.FontTypography
import app.ui.home.HomeHero
import app.ui.home.HomeScreens.Companion.qualityGate as HomeSection
import app.ui.home.HomeScreens.Companion.posterCard as PosterImage
import com.doramasbr.tv.R

internal class HomeHeaderRenderer(
    private val renderKind: Int,
    private val primaryAction: Any,
    private val secondaryAction: Any?,
) {
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun render() {
        // Slot types by kind: 0 expects a one-argument callback and a HomeUiState State. 1 expects
        // a no-argument search callback and a nullable settings callback. Every other kind expects
        // two strings.
        when (renderKind) {
            // HomeHero receives the State rather than its value, so the read happens inside the
            // hero.
            0 -> HomeSection(0) {
                HomeHero(
                    primaryAction as (Any?) -> Unit,
                    secondaryAction as State<HomeUiState>,
                )
            }
            1 -> {
                val onSearch = primaryAction as () -> Unit
                // The nullable cast lets a null secondaryAction through, and a null here hides the
                // settings button below.
                val onOpenSettings = secondaryAction as (() -> Unit)?
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // size 30 matches the 30.sp fontSize in the style.
                    HeaderTitle(
                        text = stringResource(R.string.tab_curtas),
                        style = TextStyle(
                            fontSize = 30.sp,
                            fontWeight = FontWeight.SemiBold,
                            fontFamily = FontTypography.display,
                            letterSpacing = (-0.5).sp,
                            lineHeight = 34.sp,
                        ),
                        size = 30,
                    )
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(10.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The search button is always shown in kind 1.
                        HeaderIconButton(Icons.Outlined.Search, stringResource(R.string.search), onSearch)
                        // Configurações só aparecem quando há ação para abri-las
                        if (onOpenSettings != null) {
                            HeaderIconButton(
                                Icons.Outlined.Settings,
                                stringResource(R.string.settings_open),
                                onOpenSettings,
                            )
                        }
                    }
                }
            }
            else -> PosterImage(
                primaryAction as String,
                secondaryAction as String,
                Modifier.fillMaxSize(),
                ContentScale.Crop,
                false,
            )
        }
    }
}
