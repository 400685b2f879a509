package app.loading

import app.player3.AccountInfo
import app.player3.PlayerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The settings screen's load: the player API's account block, the watch session's display name
 * and the entitlements' tier as the plan label. A part that fails is left null.
 */
class LoadTask(
    private val viewModel: PlayerViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val session = viewModel.sessionRepository.current() ?: return
        val user = runCatching { viewModel.xtreamApi.authenticate(session.username, session.password).body()?.userInfo }.getOrNull()
        val name = viewModel.watchSessionRepository.displayName()
        val tier = runCatching { viewModel.watchApi.entitlements(viewModel.watchSessionRepository.bearer()).tier }.getOrNull()
        viewModel.pendingUpdate.value = AccountInfo(
            session.username, user?.status, user?.status == "Active", user?.expDate,
            user?.maxConnections, name, viewModel.formatCategory(tier),
        )
    }
}
