package app.player2

import app.ui.home.HomeScreens
import u9.Channel
import v9.Flow
import w.PlayerControls
import w9.m_2
import java.util.concurrent.atomic.AtomicInteger

/*
 * Two members of the first commit's ShortDetailLoadTask that nothing calls, kept out of the build:
 * their pieces (PlayerControls, the indexed flow collector, HomeScreens.reportFailure/runDefault)
 * are not part of the app.
 */

suspend fun ShortDetailLoadTask.seekFirst(control: PlayerControls, list: List<Int>, episodeNumber: Int) {
    // An empty list has lastIndex -1, which leaves no valid index to seek to.
    if (list.isEmpty()) return
    try {
        // The target is kept within the list's indices; with 5 entries, episode number 9 seeks
        // to index 4.
        val target = HomeScreens.coerceInInt(episodeNumber, 0, list.lastIndex)
        control.seekTo(target)
    } catch (e: Throwable) {
        HomeScreens.reportFailure(e)
    }
}

/**
 * remaining must start at the number of flows being collected.
 */
suspend fun ShortDetailLoadTask.collectIndexed(flows: Array<Flow<Any?>>, index: Int, remaining: AtomicInteger, channel: Channel<*>) {
    try {
        flows[index].collect(m_2(channel, index))
    } finally {
        // the last collector to finish closes the channel
        val left = remaining.decrementAndGet()
        if (left == 0) {
            HomeScreens.runDefault(channel)
        }
    }
}
