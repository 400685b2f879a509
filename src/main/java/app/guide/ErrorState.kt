/*
 * Channel-list state that carries a failure message. Two instances are equal when their messages
 * match, and the hash follows the message so equality and hashing agree.
 */
package app.guide

class ErrorState(
    val message: String,
) : ChannelList {
    override fun equals(other: Any?): Boolean =
        when {
            this === other -> true
            other !is ErrorState -> false
            this.message != other.message -> false
            else -> true
        }

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "Error(message=$message)"
}
