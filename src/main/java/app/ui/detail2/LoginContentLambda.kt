/*
 * Fills the screen with ResponsiveLoginLayout, passing isPosterVisible as forceWide,
 * posterCardWidthDp converted to dp as horizontalPad, and the login view model and state through
 * as they are.
 */
package app.ui.detail2

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import login.LoginViewModel
import login.ResponsiveLoginLayout

@Composable
fun LoginContentLambda(
    isPosterVisible: Boolean,
    posterCardWidthDp: Float,
    viewModel: LoginViewModel,
    selectedCategoryId: androidx.compose.runtime.State<login.LoginUiState>,
) {
    // Fills the whole screen and passes all arguments unchanged to ResponsiveLoginLayout.
    BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
        // The constraints BoxWithConstraints offers are not read here; any choice by width is left
        // to ResponsiveLoginLayout.
        ResponsiveLoginLayout(
            forceWide = isPosterVisible,
            horizontalPad = posterCardWidthDp.dp,
            viewModel = viewModel,
            uiState = selectedCategoryId
        )
    }
}
