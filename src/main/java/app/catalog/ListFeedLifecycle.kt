package app.catalog

import kotlinx.coroutines.flow.MutableSharedFlow

/** Asks the home feed to reload, e.g. after the account or the history changed. */
object ListFeedLifecycle {
    val refreshEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
}
