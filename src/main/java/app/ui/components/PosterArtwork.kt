package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import coil.compose.AsyncImage

/** A poster image filling its slot; the title shows beneath while it loads or when there is none. */
@Composable
fun PosterArtwork(title: String, imageUrl: String, focused: Boolean) {
    Box(Modifier.fillMaxSize().background(if (focused) Colors.SurfaceElevated else Colors.Surface), contentAlignment = Alignment.Center) {
        Text(title, Modifier.padding(8.dp), color = Colors.TextMuted, textAlign = TextAlign.Center, style = MaterialTheme.typography.labelMedium)
        if (imageUrl.isNotBlank()) {
            AsyncImage(model = imageUrl, contentDescription = title, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop)
        }
    }
}
