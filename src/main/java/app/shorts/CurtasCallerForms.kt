package app.shorts

import com.melrelin.app.core.data.CurtasRepository

// Names the curtas code uses for things that stand in the tree under other names.
typealias PlayingState = ActiveState
typealias AudioOption = ShortAudioOption
typealias SubtitleOption = ShortSubtitle
typealias EpisodeChip = ShortEpisodeOption

internal suspend fun CurtasRepository.genres() = genreFacets()

internal suspend fun CurtasRepository.shorts(genre: String?, offset: Int, limit: Int) = list(genre, limit, offset)
