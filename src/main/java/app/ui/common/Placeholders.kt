package app.ui.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effects.Colors
import com.doramasbr.tv.R

/** A spinner filling the list's place while it loads. */
@Composable
fun LoadingPlaceholder(large: Boolean, horizontalPadding: Float, verticalPadding: Float) {
    // The float arguments are read as dp; for example, 48f and 24f give 48.dp left and right and
    // 24.dp top and bottom.
    Box(Modifier.fillMaxSize().padding(horizontalPadding.dp, verticalPadding.dp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = Colors.Accent)
    }
}

/** The error [message] with a retry button. */
@Composable
fun ErrorPlaceholder(message: String, onRetry: () -> Unit) {
    // spacedBy with CenterVertically puts 12dp between the message and the button and centres the
    // pair vertically.
    Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically), horizontalAlignment = Alignment.CenterHorizontally) {
        // A blank or whitespace-only message falls back to the generic error string.
        Text(message.ifBlank { stringResource(R.string.error_generic) }, color = Colors.TextSecondary, style = MaterialTheme.typography.bodyLarge)
        // Retry only invokes the callback; reloading is left to the caller.
        Button(onClick = onRetry) { Text(stringResource(R.string.action_retry)) }
    }
}

/** A centred note standing for an empty list. */
@Composable
fun Placeholder(text: String) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text, color = Colors.TextSecondary, style = MaterialTheme.typography.bodyLarge)
    }
}
