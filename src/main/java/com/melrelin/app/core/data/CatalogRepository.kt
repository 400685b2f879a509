/*
 * Serves live categories and streams for the signed-in session, fetching them through XtreamApi
 * and keeping each successful result in memory. Each call checks its cache unless forceRefresh is
 * set, and only then asks sessions for credentials.
 */
package com.melrelin.app.core.data

import java.util.concurrent.ConcurrentHashMap

class CatalogRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository
) {
    @Volatile private var allStreamsCache: List<LiveStream>? = null
    @Volatile private var categoriesCache: List<Category>? = null
    /**
     * Keyed by category id and kept apart from allStreamsCache, so filling one never fills the
     * other.
     */
    private val streamsCache = ConcurrentHashMap<String, List<LiveStream>>()

    suspend fun allLiveStreams(forceRefresh: Boolean = false): ApiResult<List<LiveStream>> {
        if (!forceRefresh) allStreamsCache?.let { return ApiResult.Success(it) }
        // The cache check runs before this, so cached data is still returned when nobody is signed
        // in.
        val creds = sessions.current() ?: return ApiResult.Error("Not signed in")
        val r = apiCall { api.liveStreams(creds.username, creds.password, null) }
        // Only successes are stored, so an error is retried on the next call.
        if (r is ApiResult.Success) allStreamsCache = r.data
        return r
    }

    suspend fun liveCategories(forceRefresh: Boolean = false): ApiResult<List<Category>> {
        if (!forceRefresh) categoriesCache?.let { return ApiResult.Success(it) }
        val creds = sessions.current() ?: return ApiResult.Error("Not signed in")
        val r = apiCall { api.liveCategories(creds.username, creds.password) }
        if (r is ApiResult.Success) categoriesCache = r.data
        return r
    }

    suspend fun liveStreams(
        categoryId: String,
        forceRefresh: Boolean = false
    ): ApiResult<List<LiveStream>> {
        if (!forceRefresh) streamsCache[categoryId]?.let { return ApiResult.Success(it) }
        val creds = sessions.current() ?: return ApiResult.Error("Not signed in")
        val r = apiCall { api.liveStreams(creds.username, creds.password, categoryId) }
        if (r is ApiResult.Success) streamsCache[categoryId] = r.data
        return r
    }

    /** The whole live list for zapping: the cached one, else fetched; empty when that fails. */
    suspend fun liveCached(): List<LiveStream> = (allLiveStreams() as? ApiResult.Success)?.data ?: emptyList()
}
