/*
 * Maps the watch API's series endpoints into doramas domain models and builds stream and image
 * URLs from the configured base. Every network call goes through authed, which gets a bearer token
 * from the watch session. On an HTTP 401 it requests a forced refresh and runs the same block once
 * more. Any other failure propagates unchanged. Private extension functions turn the DTOs into
 * cards and details.
 */
package com.melrelin.app.core.data

import retrofit2.HttpException

/**
 * Doramas data layer against the public watch series endpoints.
 */
class DoramasRepository(
    private val api: WatchApi,
    private val watchSession: WatchSessionRepository,
    private val baseUrl: String,
) : DoramasRepositoryContract {
    private val base = baseUrl.trimEnd('/')

    suspend fun bearer(): String = watchSession.bearer()

    // Runs the block with the current token; on a 401 it retries once with a refreshed token.
    private suspend fun <T> authed(block: suspend (String) -> T): T {
        return try {
            block(bearer())
        } catch (e: HttpException) {
            // The retry call is outside the try, so a second 401 or any error from the refreshed
            // call reaches the caller.
            if (e.code() != 401) throw e
            block(watchSession.bearer(forceRefresh = true))
        }
    }

    override suspend fun series(
        genre: String,
        country: String,
        limit: Int,
        offset: Int,
    ): DoramaPage = authed { token ->
        val dto = api.series(token, genre, country, limit, offset)
        // The total is taken from the response rather than the item count, so callers can page by
        // offset against it.
        DoramaPage(items = dto.items.map { it.toCard() }, total = dto.total)
    }

    override suspend fun search(q: String, limit: Int, scope: String?): WatchSearchResult =
        authed { token ->
        val dto = api.search(token, q, limit, scope)
        WatchSearchResult(
            doramas = dto.series.map { it.toCard() },
            shorts = dto.shorts.map {
                ShortCard(
                    id = it.id,
                    title = it.title,
                    poster = it.poster,
                    genre = it.genre,
                    episodeCount = it.episodeCount,
                    contentLandscape = it.contentLandscape,
                    surface = it.surface,
                )
            },
        )
    }

    override suspend fun seriesGenreFacets(): List<DoramaGenreFacet> = authed { token ->
        api.seriesGenres(token).genres.map {
            DoramaGenreFacet(genre = it.genre, count = it.count, posterPath = it.poster)
        }
    }

    override suspend fun detail(id: String): DoramaDetail = authed { token ->
        api.seriesDetail(token, id).toDetail()
    }

    override suspend fun genres(): DoramaGenres = authed { token ->
        val dto = api.genres(token)
        // Only the series genres and countries are surfaced.
        DoramaGenres(genres = dto.series, countries = dto.seriesCountries)
    }

    /**
     * Episode playback URL under the public watch stream endpoint.
     */
    fun streamUrl(episodeId: String): String = "$base/api/public/watch/stream/series/$episodeId"

    /**
     * Resolve an image URL for a poster/backdrop path. If the path is already a
     * full `http(s)` URL it is returned unchanged.
     */
    fun posterUrl(path: String?): String? =
        when {
            path == null -> null
            // Any path starting with "http" is treated as absolute, including "https". Other paths
            // are appended to base, so "/img/a.jpg" becomes base followed by "/img/a.jpg".
            path.startsWith("http") -> path
            else -> base + path
        }

    private fun SeriesCardDto.toCard() =
        DoramaCard(
            id = id,
            name = name,
            posterPath = poster,
            audio = audio,
            genre = genre,
            country = country,
            rating = rating,
            year = year,
            description = description,
        )

    /**
     * Unlike toCard, the detail carries no country. Each episode's still is exposed as stillPath.
     */
    private fun WatchSeriesDetailDto.toDetail() =
        DoramaDetail(
            id = id,
            name = name,
            posterPath = poster,
            audio = audio,
            genre = genre,
            rating = rating,
            year = year,
            plot = plot,
            cast = cast,
            backdropPath = backdrop,
            episodes = episodes.map {
                DoramaEpisode(
                    id = it.id,
                    season = it.season,
                    episode = it.episode,
                    label = it.label,
                    stillPath = it.still,
                    synopsis = it.synopsis,
                )
            },
        )
}
