package app.ui.detail2

import androidx.compose.runtime.MutableState
import app.ui.detail.youtubeWatchUrl
import com.melrelin.app.core.data.TitleDetails

/**
 * Trailer button of a movie (variant 0) or series (variant 1): hands the title's YouTube address to
 * [onOpenTrailer]; nothing when the title has no trailer.
 */
class TrailerAction(
    private val isCompact: Boolean,
    private val details: TitleDetails,
    private val onOpenTrailer: Function1<*, *>,
    private val trailerState: MutableState<*>,
    private val variant: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val url = youtubeWatchUrl(details.youtubeTrailer) ?: return
        (onOpenTrailer as (String) -> Any?)(url)
    }
}
