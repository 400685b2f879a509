/*
 * Fetches short titles from WatchApi and maps the returned DTOs to app models: cards for paged
 * lists, genre facets, and details with per-episode audio tracks. Every remote call goes through
 * authed, which takes its token from the session repository. URL helpers join paths to the trimmed
 * base URL, and detail uses streamUrl to give each audio track its HLS address.
 */
package com.melrelin.app.core.data

import retrofit2.HttpException

class CurtasRepository(
    private val api: WatchApi,
    private val watchSession: WatchSessionRepository,
    baseUrl: String,
) : CurtasRepositoryContract {
    private val base = baseUrl.trimEnd('/')

    // Runs the call with the current token and retries once with a refreshed token on HTTP 401.
    private suspend fun <T> authed(block: suspend (String) -> T): T =
        try {
            block(watchSession.bearer())
        } catch (e: HttpException) {
            // Any other HTTP error is rethrown unchanged.
            if (e.code() != 401) throw e
            // The whole block runs again, so every call inside it repeats. If the retry fails, the
            // error reaches the caller, so there is at most one retry.
            block(watchSession.bearer(true))
        }

    /**
     * Returns the current token without the retry-on-401 path.
     */
    suspend fun bearer(): String = watchSession.bearer()

    override suspend fun list(
        genre: String?,
        limit: Int,
        offset: Int,
    ): CurtasPage {
        return authed { bearer ->
            val page =
                api.shorts(
                    bearer,
                    null,
                    genre.orEmpty(),
                    limit,
                    offset,
                )
            CurtasPage(
                items = page.items.map { it.toCard() },
                total = page.total,
            )
        }
    }

    override suspend fun genreFacets(): List<CurtasGenreFacet> =
        authed { bearer ->
            api.curtasGenres(bearer).genres.map { g ->
                CurtasGenreFacet(genre = g.genre, count = g.count, posterPath = g.poster)
            }
        }

    override suspend fun detail(id: String): ShortDetail =
        authed { bearer ->
            val short = api.short(bearer, id)
            // If either call gets a 401, authed reruns both with the new token.
            val eps = api.episodes(bearer, id)
            short.toDetail(eps)
        }

    fun imageUrl(path: String?): String? {
        if (path.isNullOrBlank()) return null
        // Any path starting with "http", in any case, is returned untouched as an absolute URL.
        if (path.startsWith("http", ignoreCase = true)) return path
        // Relative paths are appended as is, so "/p.jpg" gives base + "/p.jpg".
        return base + path
    }

    fun streamUrl(episodeId: String): String = "$base/api/public/watch/stream/shorts/$episodeId/master.m3u8"

    fun subtitleUrl(
        episodeId: String,
        lang: String,
    ): String = "$base/api/public/watch/stream/shorts/$episodeId/sub/$lang"

    private fun WatchShortDto.toCard(): ShortCard =
        ShortCard(
            id,
            title,
            poster,
            genre,
            episodeCount,
            langs = langs,
            contentLandscape = contentLandscape,
        )

    private fun WatchShortDto.toDetail(eps: List<WatchEpisodeDto>): ShortDetail =
        ShortDetail(
            id,
            title,
            poster,
            genre,
            episodeCount,
            emptyList(),
            langs,
            synopsis,
            freeEpisodes,
            null,
            eps.map { ep ->
                ShortEpisodeView(
                    number = ep.number,
                    locked = ep.locked,
                    audios = ep.langs.toShortAudios(ep.subs),
                )
            },
            contentLandscape,
        )

    /**
     * Each language entry carries its own episode id, so "pt" to "e1" gets base +
     * "/api/public/watch/stream/shorts/e1/master.m3u8". All tracks share the episode's subtitle
     * list.
     */
    private fun Map<String, String>.toShortAudios(subs: List<String>): List<ShortAudio> =
        entries.map { (lang, episodeId) ->
            ShortAudio(
                lang = lang,
                episodeId = episodeId,
                hls = streamUrl(episodeId),
                subs = subs,
            )
        }
}
