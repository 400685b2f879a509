/*
 * Holds everything the player needs to draw one playing episode as a FeedState variant: the title,
 * its place in the series, audio and subtitle choices, the episode list, the like status and the
 * playback flags.
 */
package app.shorts

data class ActiveState(
    val shortTitle: String,
    val episodeNumber: Int,
    val episodeCount: Int,
    val hasNext: Boolean,
    val audios: List<ShortAudioOption>,
    val currentAudioLang: String?,
    val subtitles: List<ShortSubtitle>,
    val selectedSubtitle: String?,
    val episodes: List<ShortEpisodeOption>,
    val liked: Boolean,
    val isPlaying: Boolean,
    val buffering: Boolean,
) : FeedState {
    /**
     * Prints the label Active instead of the class name, like the short labels of the other
     * FeedState variants.
     */
    override fun toString(): String =
        "Active(shortTitle=$shortTitle, episodeNumber=$episodeNumber, episodeCount=$episodeCount, " +
            "hasNext=$hasNext, audios=$audios, currentAudioLang=$currentAudioLang, subtitles=$subtitles, " +
            "selectedSubtitle=$selectedSubtitle, episodes=$episodes, liked=$liked, isPlaying=$isPlaying, " +
            "buffering=$buffering)"
}
