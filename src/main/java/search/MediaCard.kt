package search

import androidx.compose.runtime.Composable
import app.search.SearchResultCard

/** A poster card with its title (the search result card); [cinema] draws the large one. */
@Composable
fun mediaCard(name: String, posterUrl: String?, cinema: Boolean, onClick: () -> Unit) =
    SearchResultCard(name, posterUrl.orEmpty(), cinema, onClick)
