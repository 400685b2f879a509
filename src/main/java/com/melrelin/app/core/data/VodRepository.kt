/*
 * Serves video-on-demand catalog data for the signed-in session and keeps successful results in
 * memory. Each public method returns its cache unless forceRefresh is set. Otherwise it needs a
 * current session, calls the API through apiCall and stores only successes. allStreams can fall
 * back to walking categories() and streams(), which fills those caches too, and details builds on
 * info.
 */
package com.melrelin.app.core.data

import java.util.concurrent.ConcurrentHashMap

class VodRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
) {
    @Volatile private var categoriesCache: List<Category>? = null
    private val streamsCache = ConcurrentHashMap<String, List<VodStream>>()
    private val infoCache = ConcurrentHashMap<Int, VodInfoResponse>()
    /**
     * This stays null while results are empty, so an empty catalog is fetched again on every call.
     */
    @Volatile private var allStreamsCache: List<VodStream>? = null

    suspend fun allStreams(forceRefresh: Boolean = false): ApiResult<List<VodStream>> {
        // forceRefresh skips the cached value, but a successful fetch still replaces it.
        allStreamsCache?.takeIf { !forceRefresh }?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        // Passing null instead of a category id asks for every stream in one request.
        val bulk = apiCall { api.vodStreams(session.username, session.password, null) }
        // If the bulk request fails or returns nothing, collect the streams category by category.
        val result = if (bulk is ApiResult.Success && bulk.data.isNotEmpty()) {
            bulk.data
        } else {
            aggregateAllStreams()
        }
        if (result.isNotEmpty()) allStreamsCache = result
        // This is always Success, even when both paths yield nothing, so callers get an empty list
        // rather than the bulk error.
        return ApiResult.Success(result)
    }

    private suspend fun aggregateAllStreams(): List<VodStream> {
        // A failed categories call gives an empty list instead of an error.
        val cats = (categories() as? ApiResult.Success)?.data ?: return emptyList()
        val out = ArrayList<VodStream>()
        for (cat in cats) {
            // Categories without an id are skipped, and failed category fetches are dropped, so
            // the list can be partial.
            val id = cat.categoryId ?: continue
            (streams(id) as? ApiResult.Success)?.data?.let { out.addAll(it) }
        }
        // A title listed in several categories is kept once, at its first position, so stream ids
        // 5, 7, 5 become 5, 7.
        return out.distinctBy { it.streamId }
    }

    suspend fun categories(forceRefresh: Boolean = false): ApiResult<List<Category>> {
        categoriesCache?.takeIf { !forceRefresh }?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        val result = apiCall { api.vodCategories(session.username, session.password) }
        if (result is ApiResult.Success) categoriesCache = result.data
        return result
    }

    suspend fun streams(categoryId: String, forceRefresh: Boolean = false): ApiResult<List<VodStream>> {
        streamsCache[categoryId]?.takeIf { !forceRefresh }?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        val result = apiCall { api.vodStreams(session.username, session.password, categoryId) }
        if (result is ApiResult.Success) streamsCache[categoryId] = result.data
        return result
    }

    suspend fun info(vodId: Int, forceRefresh: Boolean = false): ApiResult<VodInfoResponse> {
        infoCache[vodId]?.takeIf { !forceRefresh }?.let { return ApiResult.Success(it) }
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        val result = apiCall { api.vodInfo(session.username, session.password, vodId) }
        if (result is ApiResult.Success) infoCache[vodId] = result.data
        return result
    }

    /**
     * info caches its response, so repeated calls reuse it, while errors and rate limits pass
     * through with the same outcome.
     */
    suspend fun details(vodId: Int, forceRefresh: Boolean = false): ApiResult<TitleDetails> =
        when (val r = info(vodId, forceRefresh)) {
            is ApiResult.Success -> ApiResult.Success(r.data.toTitleDetails(vodId))
            is ApiResult.Error -> ApiResult.Error(r.message)
            ApiResult.RateLimited -> ApiResult.RateLimited
        }
}
