/*
 * Draws the rows of the settings section that the QualityOption picks, using values the caller has
 * already read. The only state kept here is ClearContinueRow's confirmation flag. Every change
 * goes back through PlayerViewModel on its viewModelScope: the switches run SettingsUpdateJob, the
 * quality buttons call settingsRepository.setQuality, and logout and clearing run ClearHistoryJob.
 * A row shows a new value only after the caller passes it back in. The JvmName gives the file's
 * functions the Java class name DoramaItemRow.
 */
@file:JvmName("DoramaItemRow")

package app.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.player3.AccountInfo
import app.player3.ClearContinueContent
import app.player3.ClearHistoryJob
import app.player3.DialogButtonContent
import app.player3.PlayerViewModel
import app.player3.QualityOption
import app.player3.SettingsUpdateJob
import app.ui.effects.Colors
import app.ui.effects.EffectsSettings
import app.ui.focusScale
import com.doramasbr.tv.R
import com.melrelin.app.core.data.VideoQuality
import kotlinx.coroutines.launch

/**
 * The rows of one settings section: the account with its plan and logout, the autoplay, subtitles
 * and reduce-motion switches, the video quality, or clearing "continue watching" after a
 * confirmation.
 */
@Composable
fun DoramaItemRow(
    item: QualityOption,
    account: AccountInfo,
    quality: VideoQuality,
    autoplay: Boolean,
    reduceMotion: Boolean,
    subtitles: Boolean,
    settings: EffectsSettings,
    viewModel: PlayerViewModel,
) {
    // Kotlin requires this when over an enum to cover each entry, so a new QualityOption entry
    // needs its own branch here.
    when (item) {
        QualityOption.ACCOUNT -> Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) { AccountCard(account) }
            // The job runs in viewModelScope, so it is not cancelled when this row leaves the
            // composition. ClearHistoryJob is the same class the DATA row uses; it is built here
            // with 1 and there with 0.
            OutlinedButton(onClick = { viewModel.viewModelScope.launch(block = ClearHistoryJob(viewModel, null, 1)) }, modifier = Modifier.focusScale(1.05f)) {
                Text(stringResource(R.string.settings_logout), color = Colors.TextPrimary)
            }
        }
        QualityOption.PLAYBACK -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each switch sends the flipped value through SettingsUpdateJob, whose first argument
            // picks the setting: 0 for autoplay, 2 for subtitles and 1 for reduce motion. The
            // screen order and the numbers therefore differ.
            SettingSwitch(stringResource(R.string.settings_autoplay), autoplay) { viewModel.viewModelScope.launch { SettingsUpdateJob(0, viewModel, it)() } }
            SettingSwitch(stringResource(R.string.settings_subtitles), subtitles) { viewModel.viewModelScope.launch { SettingsUpdateJob(2, viewModel, it)() } }
            SettingSwitch(stringResource(R.string.settings_reduce_motion), reduceMotion) { viewModel.viewModelScope.launch { SettingsUpdateJob(1, viewModel, it)() } }
        }
        // The filled button follows the quality parameter, not the click, so it moves only once
        // the stored quality comes back through the caller.
        QualityOption.QUALITY -> VideoQualitySelector(quality) { viewModel.viewModelScope.launch { viewModel.settingsRepository.setQuality(it) } }
        // ClearContinueRow calls this only after the dialog's confirm button is pressed.
        QualityOption.DATA -> ClearContinueRow { viewModel.viewModelScope.launch(block = ClearHistoryJob(viewModel, null, 0)) }
    }
}

/** The signed-in user and the plan label. */
@Composable
fun AccountCard(account: AccountInfo) {
    Column {
        // A null displayName falls back to username.
        Text(account.displayName ?: account.username, color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        // There is no plan line at all while planLabel is null; otherwise the label fills the
        // argument of the settings_plan string.
        account.planLabel?.let { Text(stringResource(R.string.settings_plan, it), color = Colors.TextSecondary, style = MaterialTheme.typography.bodyMedium) }
    }
}

/** A labelled switch; CENTER on the row flips it. */
@Composable
fun SettingSwitch(label: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    // CENTER sends the opposite of checked as it was last composed; the switch moves only when the
    // caller recomposes with the new value.
    Surface(onClick = { onChange(!checked) }, modifier = Modifier.fillMaxWidth().focusScale(1.02f), shape = RoundedCornerShape(12.dp), color = Colors.Surface) {
        Row(Modifier.padding(horizontal = 18.dp, vertical = 10.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(label, Modifier.weight(1f), color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
            // Toggling the Switch directly reports its own new value through the same onChange, so
            // both paths lead to one update.
            Switch(checked = checked, onCheckedChange = onChange)
        }
    }
}

/** One button per quality; the saved one is filled. */
@Composable
fun VideoQualitySelector(quality: VideoQuality, onSelect: (VideoQuality) -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        VideoQuality.entries.forEach { option ->
            val label = stringResource(
                when (option) {
                    // The when must cover each VideoQuality, so a new quality needs a string
                    // resource here before this compiles.
                    VideoQuality.AUTO -> R.string.quality_auto
                    VideoQuality.UHD -> R.string.quality_uhd
                    VideoQuality.HD -> R.string.quality_hd
                },
            )
            // One button whose colours follow the choice, so the focused button stays when it is chosen.
            val chosen = option == quality
            // Unspecified text colour lets the chosen button's filled colours supply the content
            // colour; the other buttons use TextPrimary.
            OutlinedButton(
                onClick = { onSelect(option) },
                modifier = Modifier.focusScale(1.05f),
                colors = if (chosen) ButtonDefaults.buttonColors() else ButtonDefaults.outlinedButtonColors(),
            ) { Text(label, color = if (chosen) Color.Unspecified else Colors.TextPrimary) }
        }
    }
}

/** "Continuar assistindo" with its clear button, which asks first. */
@Composable
fun ClearContinueRow(onClear: () -> Unit) {
    // This flag lives only in this composition. It stays false until the clear button is pressed
    // and goes back to false after confirm, cancel or dismiss.
    var asking by remember { mutableStateOf(false) }
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(R.string.continue_watching), Modifier.weight(1f), color = Colors.TextPrimary, style = MaterialTheme.typography.titleMedium)
        OutlinedButton(onClick = { asking = true }, modifier = Modifier.focusScale(1.05f)) { ClearContinueContent.ClearConfirm() }
    }
    // Confirm sets asking to false first and then calls onClear; cancel and dismiss only close the
    // dialog.
    if (asking) {
        AlertDialog(
            onDismissRequest = { asking = false },
            confirmButton = { TextButton(onClick = { asking = false; onClear() }) { DialogButtonContent.ClearAll(this) } },
            dismissButton = { TextButton(onClick = { asking = false }) { DialogButtonContent.Cancel(this) } },
            title = { ClearContinueContent.ClearTitle() },
        )
    }
}

/** An empty box of [size] dp (none when null), to space the settings rows. */
@Composable
fun SizedBox(modifier: Modifier = Modifier, size: Float?) {
    // With size 12f the spacer is 12.dp tall after the caller's modifier; with null, only the
    // caller's modifier applies.
    androidx.compose.foundation.layout.Spacer(modifier.then(if (size != null) Modifier.height(size.dp) else Modifier))
}
