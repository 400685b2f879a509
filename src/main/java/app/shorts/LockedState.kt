package app.shorts

/** Teaser bloqueado: [freeEpisodes] liberados e [remaining] restantes. */
data class LockedState(
    val shortTitle: String,
    val freeEpisodes: Int,
    val remaining: Int,
) : FeedState {
    /**
     * Prints as Locked(...) with the title and both counts.
     */
    override fun toString(): String =
        "Locked(shortTitle=$shortTitle, freeEpisodes=$freeEpisodes, remaining=$remaining)"
}
