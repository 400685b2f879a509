/*
 * Supplies the two labels for a dialog's buttons: kind 0 reads "clear all" and any other kind
 * reads "cancel".
 */
package app.player3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.doramasbr.tv.R

class DialogButtonContent(private val kind: Int) {
    companion object {
        val ClearAll: DialogButtonContent = DialogButtonContent(0)
        val Cancel: DialogButtonContent = DialogButtonContent(1)
    }

    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> Text(stringResource(R.string.clear_all))
            else -> Text(stringResource(R.string.action_cancel))
        }
    }
}
