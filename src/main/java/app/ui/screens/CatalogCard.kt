package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.detail2.CategoryCard

/** A category card of a grid (of a series store when [isSeries]); a click goes to [onClick]. */
@Composable
fun CatalogCard(item: CategoryCard, isSeries: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    AppComposables.CardItem(item, false, onClick, modifier)
}
