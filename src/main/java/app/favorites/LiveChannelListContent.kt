/*
 * Fills a lazy list with the channels held in a state, as a function object the list builder
 * invokes. Each row is a clickable box around the channel's own row content.
 */
package app.favorites

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import app.guide.ChannelRowContent
import com.melrelin.app.core.data.LiveStream

/**
 * The plain channel list (LiveChannelContent mode 0): one row per channel of [store]; a click
 * selects the channel and opens it.
 */
class LiveChannelListContent(
    private val onChannelClick: (LiveStream) -> Unit,
    private val onPrimaryAction: () -> Unit,
    private val onSecondaryAction: () -> Unit,
    private val store: State<*>,
    private val large: Boolean,
    private val onSelect: (LiveStream) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Runs while the lazy list builds its content. store.value is read there, so a change to the
     * state rebuilds the items.
     */
    override fun invoke(scope: LazyListScope) {
        // Any value that isn't a List, null included, gives an empty list and so no rows.
        @Suppress("UNCHECKED_CAST")
        val channels = store.value as? List<LiveStream> ?: emptyList()
        // A click calls onSelect and then onChannelClick, in that order. The index is passed on to
        // the row content.
        scope.itemsIndexed(channels) { index, channel ->
            androidx.compose.foundation.layout.Box(Modifier.clickable { onSelect(channel); onChannelClick(channel) }) {
                // ChannelRowContent(channel, index) returns a composable that is invoked at once
                // inside the box.
                ChannelRowContent(channel, index)()
            }
        }
    }
}
