/*
 * A suspend callable that sends one heartbeat with the stream id and elapsed seconds when invoked.
 */
package app.player2

import com.melrelin.app.core.data.HeartbeatRequest

class HeartbeatJob(
    private val viewModel: PlayerViewModel,
    private val streamId: String,
    private val elapsedSeconds: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.xtreamApi.heartbeat(HeartbeatRequest(streamId, elapsedSeconds))
    }
}
