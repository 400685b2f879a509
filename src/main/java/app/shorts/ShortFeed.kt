/*
 * Describes the episode feed of one short: its id and title, an optional poster, the episode
 * options, the index to start at, and the ready and landscape flags.
 */
package app.shorts

/** Feed de episódios de um curta. */
data class ShortFeed(
    val shortId: String,
    val shortTitle: String,
    val posterUrl: String?,
    val episodes: List<ShortEpisodeOption>,
    val startIndex: Int,
    val ready: Boolean,
    val contentLandscape: Boolean,
) {
    override fun toString(): String =
        "CurtasFeed(shortId=$shortId, shortTitle=$shortTitle, posterUrl=$posterUrl, episodes=$episodes, " +
            "startIndex=$startIndex, ready=$ready, contentLandscape=$contentLandscape)"
}
