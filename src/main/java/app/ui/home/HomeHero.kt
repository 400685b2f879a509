package app.ui.home

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.catalog.HomeUiState
import app.ui.effects.LocalIsTv

/** The home's hero from its state: CENTER on an entry calls [onOpen] with its HomeSpotlight. */
@Composable
fun HomeHero(onOpen: (Any?) -> Unit, state: State<HomeUiState>) {
    HomeScreens.heroSection(state.value.hero, LocalIsTv.current, onOpen, onOpen)
}
