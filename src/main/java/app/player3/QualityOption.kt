/*
 * Lists the sections of the settings screen that DoramaItemRow switches over. Each entry pairs a
 * string resource title with a Material icon.
 */
package app.player3

import androidx.annotation.StringRes
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.HighQuality
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.ui.graphics.vector.ImageVector
import com.doramasbr.tv.R

/** The settings screen's sections, in screen order; each has a title and an icon. */
enum class QualityOption(@StringRes val titleRes: Int, val icon: ImageVector) {
    ACCOUNT(R.string.settings_account, Icons.Filled.AccountCircle),
    PLAYBACK(R.string.settings_playback, Icons.Filled.PlayArrow),
    QUALITY(R.string.settings_quality, Icons.Filled.HighQuality),
    /**
     * The DATA rows clear the continue-watching list after a confirmation, and the Delete icon
     * marks that.
     */
    DATA(R.string.settings_data, Icons.Filled.Delete),
}
