package app.guide

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.effects.Colors
import com.doramasbr.tv.R

/** Shared contents of the guide's slots (ListSpecs, PlayerSpecs). */
object GuideComposables {

    /** The guide's header title. */
    @JvmField
    val guideHeaderContent: @Composable () -> Unit = {
        Text(stringResource(R.string.guide_title), color = Colors.TextPrimary, style = MaterialTheme.typography.headlineSmall)
    }

    /** Label of the retry button under a guide that failed to load. */
    @JvmField
    val fallbackRetryContent: @Composable () -> Unit = {
        Text(stringResource(R.string.action_retry), color = Colors.TextSecondary)
    }

    /** Label of the player's retry button. */
    @JvmField
    val retryButtonContent: @Composable () -> Unit = {
        Text(stringResource(R.string.action_retry))
    }
}
