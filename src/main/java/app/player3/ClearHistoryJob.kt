package app.player3

class ClearHistoryJob(
    private val kind: Int,
    private val viewModel: PlayerViewModel,
) {
    suspend operator fun invoke() {
        // Kind 0 clears resume points and watch history; other kinds clear the session and emit.
        when (kind) {
            0 -> {
                viewModel.resumeRepository.clear()
                viewModel.watchHistoryRepository.clear()
            }
            else -> {
                viewModel.sessionRepository.clear()
                viewModel.eventChannel.tryEmit(Unit)
            }
        }
    }
}
