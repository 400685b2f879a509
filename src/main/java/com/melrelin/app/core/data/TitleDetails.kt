package com.melrelin.app.core.data

/**
 * cast is the only non-nullable list; the other descriptive fields may be null.
 */
data class TitleDetails(
    val id: Int,
    val kind: StoreKind,
    val title: String,
    val backdropUrl: String?,
    val posterUrl: String?,
    val rating: String?,
    val year: String?,
    val durationLabel: String?,
    val seasonCount: Int?,
    val episodeCount: Int?,
    val genre: String?,
    val plot: String?,
    val cast: List<String>,
    val director: String?,
    val containerExtension: String?,
    val youtubeTrailer: String?,
)

/** First non-null/non-blank candidate, or null. */
private fun firstImage(vararg candidates: String?): String? =
    candidates.firstOrNull { !it.isNullOrBlank() }

/**
 * Trims, so whitespace-only values also become null.
 */
private fun String?.nonBlank(): String? = this?.trim()?.ifEmpty { null }

/**
 * Some panels emit `"0"`/`"0.0"`/`"0.00"` for unrated titles; these are
 * treated as no rating and normalized to null, as are blank values.
 */
fun normalizeRating(raw: String?): String? =
    raw?.trim()?.takeIf { it.isNotEmpty() && it != "0" && it != "0.0" && it != "0.00" }

/**
 * Splits on comma, slash or pipe and drops empty pieces: "A, B/ C||" gives [A, B, C]; null gives
 * an empty list.
 */
private fun String?.parseCast(): List<String> =
    this?.split(",", "/", "|")?.map { it.trim() }?.filter { it.isNotEmpty() } ?: emptyList()

/**
 * Rewrites the size token of a TMDb image URL to [size]. Blank URLs give
 * null; URLs that aren't TMDb images pass through untouched.
 */
fun tmdbUpscale(url: String?, size: String = "original"): String? {
    val trimmed = url.nonBlank() ?: return null
    if (!trimmed.contains("image.tmdb.org")) return trimmed
    // Only w<digits> and original size tokens are rewritten, so "/t/p/w500/x.jpg" becomes
    // "/t/p/original/x.jpg"; other tokens such as h632 are left as is.
    return trimmed.replace(Regex("""/t/p/(w\d+|original)/"""), "/t/p/$size/")
}

/**
 * Maps `get_vod_info` to the common model. Backdrops are scaled to
 * "original", posters to "w780".
 */
fun VodInfoResponse.toTitleDetails(id: Int): TitleDetails {
    val info = info
    return TitleDetails(
        id = id,
        kind = StoreKind.MOVIE,
        title = movieData?.name?.trim().orEmpty(),
        backdropUrl = tmdbUpscale(firstImage(info?.backdropPath?.firstOrNull(), info?.coverBig), "original"),
        posterUrl = tmdbUpscale(firstImage(info?.movieImage, info?.coverBig), "w780"),
        rating = normalizeRating(info?.rating),
        year = info?.releaseDate.yearOf(),
        durationLabel = info?.duration.nonBlank(),
        seasonCount = null,
        episodeCount = null,
        genre = info?.genre.nonBlank(),
        plot = info?.plot.nonBlank(),
        cast = info?.cast.parseCast(),
        director = info?.director.nonBlank(),
        containerExtension = movieData?.containerExtension.nonBlank(),
        youtubeTrailer = info?.youtubeTrailer.nonBlank(),
    )
}

/** First four chars when they're a plausible year ("2026-09-24" → "2026"); null otherwise. */
private fun String?.yearOf(): String? {
    val s = this?.trim().orEmpty()
    if (s.length < 4) return null
    // A digits-only prefix outside 1900..2100, such as "0000-00-00", gives null.
    return s.take(4).takeIf { it.all(Char::isDigit) && it.toInt() in 1900..2100 }
}

/** Maps `get_series_info`'s `info` block; no stream extension. */
fun SeriesInfoResponse.toTitleDetails(id: Int): TitleDetails {
    val info = info
    // The season count: the API's own seasons array when present, else
    // the episode map's keys — null when neither gives a positive count.
    val seasonCount = (seasons?.size?.takeIf { it > 0 } ?: episodes?.keys?.size)?.takeIf { it > 0 }
    // Sums entry sizes across all seasons: two seasons of 10 and 8 give 18. An empty map gives
    // null, not 0.
    val episodeCount = episodes?.values?.sumOf { it.size }?.takeIf { it > 0 }
    return TitleDetails(
        id = id,
        kind = StoreKind.SERIES,
        title = info?.name?.trim().orEmpty(),
        backdropUrl = tmdbUpscale(firstImage(info?.backdropPath?.firstOrNull(), info?.coverBig), "original"),
        posterUrl = tmdbUpscale(firstImage(info?.coverBig, info?.cover), "w780"),
        rating = normalizeRating(info?.rating),
        year = info?.releaseDate.yearOf(),
        durationLabel = null,
        seasonCount = seasonCount,
        episodeCount = episodeCount,
        genre = info?.genre.nonBlank(),
        plot = info?.plot.nonBlank(),
        cast = info?.cast.parseCast(),
        director = info?.director.nonBlank(),
        containerExtension = null,
        youtubeTrailer = info?.youtubeTrailer.nonBlank(),
    )
}
