package com.melrelin.app.core.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Series data with in-memory caches:
 * - [categories]: the category list
 * - [streams]: shows per category, keyed by category id
 * - [allStreams]: every series in the catalog
 * - [info]: per-series info, keyed by series id
 */
class SeriesRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {
    private val streamsCache = ConcurrentHashMap<String?, List<SeriesStream>>()
    private val infoCache = ConcurrentHashMap<Int, SeriesInfoResponse>()

    /**
     * Volatile without a lock, so concurrent callers may each fetch, and the last write wins.
     */
    @Volatile
    private var allStreamsCache: List<SeriesStream>? = null

    @Volatile
    private var categoriesCache: List<Category>? = null

    suspend fun categories(forceRefresh: Boolean = false): ApiResult<List<Category>> {
        // Errors are never cached, so a failed call is retried next time.
        if (!forceRefresh) categoriesCache?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        return apiCall { api.seriesCategories(session.username, session.password) }
            .also { if (it is ApiResult.Success) categoriesCache = it.data }
    }

    suspend fun streams(categoryId: String?, forceRefresh: Boolean = false): ApiResult<List<SeriesStream>> {
        if (!forceRefresh && categoryId != null) streamsCache[categoryId]?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        return apiCall { api.seriesStreams(session.username, session.password, categoryId) }
            .also { if (it is ApiResult.Success && categoryId != null) streamsCache[categoryId] = it.data }
    }

    /**
     * Every series in the catalog. Tries a single unfiltered call first and falls
     * back to pulling each category when that fails or returns nothing.
     * Cached in memory when non-empty.
     */
    suspend fun allStreams(forceRefresh: Boolean = false): ApiResult<List<SeriesStream>> {
        if (!forceRefresh) allStreamsCache?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")

        // A null category id asks for the whole catalog in one call.
        val direct = apiCall { api.seriesStreams(session.username, session.password, null) }
        val list: List<SeriesStream> =
            if (direct is ApiResult.Success && direct.data.isNotEmpty()) direct.data
            else aggregateAllStreams()
        // Only a non-empty list is cached, so an empty catalog is fetched again on the next call
        // instead of sticking.
        if (list.isNotEmpty()) allStreamsCache = list
        // Always Success here: when both the direct call and every category fail, the caller gets
        // an empty list, not an Error.
        return ApiResult.Success(list)
    }

    /** Loads every category's series one after another, deduped by series id. */
    private suspend fun aggregateAllStreams(): List<SeriesStream> {
        // Uses the cached category list when present, and the per-category caches below.
        val cats = (categories() as? ApiResult.Success)?.data ?: return emptyList()
        val list = ArrayList<SeriesStream>()
        for (cat in cats) {
            // Categories without an id cannot be queried and are skipped.
            val id = cat.categoryId ?: continue
            (streams(id) as? ApiResult.Success)?.data?.let { list += it }
        }
        // A series listed under several categories is kept once, at its first occurrence.
        return list.distinctBy { it.seriesId }
    }

    /** Per-series info. Cached in memory per series id. */
    suspend fun info(seriesId: Int, forceRefresh: Boolean = false): ApiResult<SeriesInfoResponse> {
        if (!forceRefresh) infoCache[seriesId]?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        return apiCall { api.seriesInfo(session.username, session.password, seriesId) }
            .also { if (it is ApiResult.Success) infoCache[seriesId] = it.data }
    }

    /** Series info mapped to [TitleDetails]. */
    suspend fun details(seriesId: Int, forceRefresh: Boolean = false): ApiResult<TitleDetails> =
        when (val r = info(seriesId, forceRefresh)) {
            is ApiResult.Success -> ApiResult.Success(r.data.toTitleDetails(seriesId))
            is ApiResult.Error -> ApiResult.Error(r.message)
            ApiResult.RateLimited -> ApiResult.RateLimited
        }
}
