package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.ui.effects.Colors
import app.ui.effects.Dimens

/** A store item's rounded card frame, laid out by [modifier], around its [content]. */
@Composable
fun StoreItemStatus(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier.clip(RoundedCornerShape(Dimens.cardCorner)).background(Colors.posterBackground)) {
        content()
    }
}
