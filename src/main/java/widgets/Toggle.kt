package widgets

import androidx.compose.material3.AssistChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.effects.Colors
import app.ui.focusScale

/** Small controls that the guide's lambdas call. */
object Toggle {

    /** A chip labelled [label]; a click runs [onClick]. */
    @JvmStatic
    @Composable
    fun ActionChip(label: String, onClick: () -> Unit) {
        AssistChip(onClick = onClick, label = { Text(label, color = Colors.TextPrimary) }, modifier = Modifier.focusScale(1.08f))
    }
}
