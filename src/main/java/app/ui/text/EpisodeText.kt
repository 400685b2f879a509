package app.ui.text

import com.melrelin.app.core.data.Episode

/** The episode's own title, or the numbered label ("Episódio 3") when it has none. */
fun episodeTitle(ep: Episode, epLabel: String): String = ep.title?.takeIf { it.isNotBlank() } ?: epLabel
