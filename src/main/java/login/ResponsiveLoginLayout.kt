/*
 * Chooses between a side-by-side and a stacked login layout from the available width, placing a
 * header Backdrop, a featuredGrid poster and the LoginForm bound to the view model. Wide mode
 * splits the remaining height 46/54 between poster and form. Narrow mode scrolls one centred
 * column with a height-capped poster. forceWide selects wide mode and TV spacing regardless of
 * width.
 */
package login

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.effects.Dimens.TvVerticalPadding

/**
 * Layout responsivo:
 * - TV e tablets landscape: poster à esquerda + form à direita (lado a lado)
 * - Mobile e tablets portrait (< 640dp): coluna, poster acima do formulário com altura limitada
 */
@Composable
internal fun BoxWithConstraintsScope.ResponsiveLoginLayout(
    forceWide: Boolean,
    horizontalPad: Dp,
    viewModel: LoginViewModel,
    uiState: State<LoginUiState>,
) {
    // For example, a 600dp-wide screen gets the column unless forceWide is set, and 800dp gets the
    // side-by-side layout; maxWidth comes from the BoxWithConstraints scope.
    val isWide = forceWide || maxWidth >= 640.dp

    // Nothing scrolls in wide mode, so the form must fit its fillMaxHeight box, while narrow mode
    // scrolls the whole column instead.
    if (isWide) {
        // ─── LAYOUT LADO A LADO (TV, tablet landscape) ────────────────────
        Column(
            modifier = Modifier.fillMaxSize().systemBarsPadding()
                .padding(horizontal = horizontalPad, vertical = if (forceWide) TvVerticalPadding else 20.dp)
        ) {
            // The header row spans the full width above the poster and form split.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Backdrop keeps its default size here, whereas the narrow header passes 38dp and
                // 20sp.
                Backdrop()
            }

            Spacer(Modifier.height(18.dp))

            // weight(1f) gives this row all the height left after the header and spacer, so poster
            // and form fill it through fillMaxHeight.
            Row(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Poster
                featuredGrid(modifier = Modifier.weight(0.46f).fillMaxHeight())

                // The gap widens to 48dp when forceWide is set and stays 28dp otherwise.
                Spacer(Modifier.width(if (forceWide) 48.dp else 28.dp))

                // Formulário
                Box(
                    modifier = Modifier.weight(0.54f).fillMaxHeight(),
                    contentAlignment = Alignment.Center,
                ) {
                    // compact follows forceWide, so only forced-wide layouts get the compact form;
                    // its width is capped at 600dp inside the 54% box.
                    LoginForm(
                        state = uiState.value,
                        viewModel = viewModel,
                        compact = forceWide,
                        sideBySide = true,
                        modifier = Modifier.fillMaxWidth().widthIn(max = 600.dp).fillMaxHeight(),
                    )
                }
            }
        }
    } else {
        // ─── LAYOUT EM COLUNA (mobile, tablet portrait) ───────────────────
        Column(
            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).systemBarsPadding()
                .padding(horizontal = horizontalPad, vertical = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Header compacto
            Backdrop(size = 38.dp, fontSize = 20.sp)
            Spacer(Modifier.height(14.dp))

            // Poster limitado a 220dp — não domina a tela
            featuredGrid(modifier = Modifier.fillMaxWidth().heightIn(max = 220.dp), compact = true)

            Spacer(Modifier.height(16.dp))

            // The stacked form is never compact and is capped at 520dp, centred by the column's
            // horizontal alignment.
            LoginForm(
                state = uiState.value,
                viewModel = viewModel,
                compact = false,
                sideBySide = false,
                modifier = Modifier.fillMaxWidth().widthIn(max = 520.dp),
            )
        }
    }
}
