/*
 * Loads novela lists, genre facets, search results, single novelas and first episodes from
 * WatchApi and maps the DTOs to app models. It also builds stream, subtitle and poster URLs from
 * the base URL, and those make no network calls. Every API call gets its token through authed, so
 * all requests share the single retry on 401.
 */
package com.melrelin.app.core.data

import retrofit2.HttpException

class NovelasRepository(
    private val api: WatchApi,
    private val watchSession: WatchSessionRepository,
    baseUrl: String,
) : NovelasRepositoryContract {

    private val base = baseUrl.trimEnd('/')

    /** Token actual del visor. */
    suspend fun bearer(): String = watchSession.bearer()

    /**
     * Ejecuta la petición con el Bearer actual; si vuelve 401, pide un
     * token nuevo y reintenta UNA vez.
     */
    private suspend fun <T> authed(block: suspend (String) -> T): T =
        try {
            block(watchSession.bearer())
        } catch (e: HttpException) {
            // Any other status, and any non-HTTP exception, propagates without a retry.
            if (e.code() != 401) throw e
            // This second call is outside the try, so a repeated 401 reaches the caller.
            block(watchSession.bearer(true))
        }

    /**
     * Arguments are positional, so their order must match the Novela constructor.
     */
    private fun toNovela(d: WatchShortDto) = Novela(
        d.id, d.title, d.poster, d.synopsis, d.genre, d.durationSec, d.episodeCount,
    )

    /**
     * The type is fixed to NOVELASHORT, and a null genre is sent as an empty string.
     */
    override suspend fun novelas(
        genre: String?,
        limit: Int,
        offset: Int,
    ): NovelasPage =
        authed { token ->
            val page = api.shorts(token, "NOVELASHORT", genre.orEmpty(), limit, offset)
            NovelasPage(page.items.map(::toNovela), page.total)
        }

    override suspend fun novelasLongas(
        category: String,
        limit: Int,
        offset: Int,
    ): NovelaLongaPage =
        authed { token ->
            val page = api.novelas(token, category, limit, offset)
            NovelaLongaPage(
                items = page.items.map {
                    DoramaCard(
                        it.id, it.name, it.poster, it.audio,
                        it.genre, it.country, it.rating, it.year, it.description,
                    )
                },
                total = page.total,
            )
        }

    override suspend fun novelaShortGenreFacets(): List<NovelaShortGenreFacet> =
        authed { token ->
            api.novelaShortGenres(token).genres.map {
                NovelaShortGenreFacet(it.genre, it.count, it.poster)
            }
        }

    /**
     * Offset is always 0 and genre empty, so search returns only the first page.
     */
    override suspend fun searchNovelaShorts(
        q: String,
        limit: Int,
    ): NovelasPage =
        authed { token ->
            val page = api.shorts(token, "NOVELASHORT", "", limit, 0, q)
            NovelasPage(page.items.map(::toNovela), page.total)
        }

    suspend fun novela(id: String): Novela = authed { token -> toNovela(api.short(token, id)) }

    /**
     * Returns null when the short has no episodes, and only the first listed one is mapped.
     */
    suspend fun firstEpisode(shortId: String): NovelaEpisode? =
        authed { token ->
            api.episodes(token, shortId).firstOrNull()?.let {
                NovelaEpisode(it.id, it.locked, it.subs)
            }
        }

    // URLs de medios.
    fun streamUrl(episodeId: String): String =
        "$base/api/public/watch/stream/shorts/$episodeId/media"

    fun subtitleUrl(
        episodeId: String,
        lang: String,
    ): String =
        "$base/api/public/watch/stream/shorts/$episodeId/sub/$lang"

    fun posterUrl(path: String?): String? =
        path?.let { if (it.startsWith("http")) it else "$base$it" }
}
