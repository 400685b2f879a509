/*
 * Writes one boolean setting through the settings repository: kind 0 sets autoplay, kind 1 sets
 * reduce motion, and any other kind sets subtitles.
 */
package app.player3

class SettingsUpdateJob(
    private val kind: Int,
    private val viewModel: PlayerViewModel,
    private val enabled: Boolean,
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> viewModel.settingsRepository.setAutoplay(enabled)
            1 -> viewModel.settingsRepository.setReduceMotion(enabled)
            else -> viewModel.settingsRepository.setSubtitles(enabled)
        }
    }
}
