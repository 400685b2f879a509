/*
 * Serves a stream's short EPG, answering from an in-memory per-stream cache while the entry is
 * younger than the TTL, and otherwise fetching with the current session's credentials. HTTP 429
 * maps to RateLimited, 404 to an empty success, and other failures to Error. Only successful
 * bodies are decoded into programmes and cached.
 */
package com.melrelin.app.core.data

import android.util.Base64
import kotlinx.coroutines.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the short EPG of a stream and caches the decoded programmes in
 * memory per stream for [ttlMs] (5 min by default).
 */
class EpgRepository(
    private val api: XtreamApi,
    private val sessions: SessionRepository,
    private val ttlMs: Long = 5 * 60 * 1000L,
    private val now: () -> Long = { System.currentTimeMillis() }
) {

    data class Entry(val data: List<EpgProgramme>, val at: Long)

    private val cache = ConcurrentHashMap<Int, Entry>()

    suspend fun shortEpg(
        streamId: Int,
        limit: Int = 12,
        forceRefresh: Boolean = false
    ): ApiResult<List<EpgProgramme>> {
        val live = cache[streamId]
        /**
         * With the default TTL of 300000 ms, an entry stored at 1000 ms is served until now()
         * reaches 300999; forceRefresh skips the read, but its result still overwrites the entry.
         */
        if (!forceRefresh && live != null && now() - live.at < ttlMs) {
            return ApiResult.Success(live.data)
        }
        val creds = sessions.current() ?: return ApiResult.Error("Not signed in")
        return try {
            val response = api.shortEpg(creds.username, creds.password, streamId, limit)
            when {
                response.code() == 429 -> ApiResult.RateLimited
                // The empty list is not cached, so the next call fetches again.
                response.code() == 404 -> ApiResult.Success(emptyList())
                !response.isSuccessful -> ApiResult.Error("HTTP ${response.code()}")
                else -> {
                    val listings = response.body()?.epgListings ?: emptyList()
                    val programmes = listings.map { it.toProgramme() }
                    cache[streamId] = Entry(programmes, now())
                    ApiResult.Success(programmes)
                }
            }
        } catch (t: CancellationException) {
            // Rethrown ahead of the generic catch so coroutine cancellation propagates instead of
            // becoming an Error.
            throw t
        } catch (t: Exception) {
            ApiResult.Error(t.message ?: "Network error")
        }
    }
}

private fun EpgListing.toProgramme(): EpgProgramme = EpgProgramme(
    title = decodeBase64(title),
    description = decodeBase64(description),
    startSeconds = startTimestamp,
    stopSeconds = stopTimestamp,
    markedNow = nowPlaying == 1
)

/** Xtream base64-encodes titles/descriptions; fall back to raw on non-Base64. */
private fun decodeBase64(value: String?): String {
    if (value.isNullOrBlank()) return ""
    return try {
        String(Base64.decode(value, Base64.DEFAULT)).trim()
    } catch (t: IllegalArgumentException) {
        // Invalid base64 yields the original, untrimmed text.
        value
    }
}
