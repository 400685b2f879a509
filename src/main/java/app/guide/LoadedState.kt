/*
 * Channel-list state holding the streams to show. Equality and hashing delegate to the list, so
 * two states whose lists hold equal streams in the same order compare equal, and a state flow
 * treats such an update as no change.
 */
package app.guide

import com.melrelin.app.core.data.LiveStream

class LoadedState(
    val channels: List<LiveStream>,
) : ChannelList {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is LoadedState -> false
            this.channels != other.channels -> false
            else -> true
        }

    override fun hashCode(): Int = channels.hashCode()

    override fun toString(): String = "Loaded(channels=$channels)"
}
