package app.search

import androidx.compose.runtime.Composable

/** The "search" route: the search screen with its three detail routes and back. */
@Composable
fun searchScreen(
    onOpenDorama: (String) -> Unit,
    onOpenNovela: (String) -> Unit,
    onOpenCurta: (String) -> Unit,
    onBack: () -> Unit,
) = SearchScreen(onOpenDorama, onOpenNovela, onOpenCurta, onBack)
