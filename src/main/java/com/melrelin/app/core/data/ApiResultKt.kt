@file:JvmName("ApiResultKt")

package com.melrelin.app.core.data

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import retrofit2.Response

/**
 * Wraps a suspend API call and converts the result (or error) into [ApiResult],
 * detecting HTTP 429 automatically.
 */
suspend inline fun <T> apiCall(crossinline block: suspend () -> Response<T>): ApiResult<T> = try {
    val response = block()
    when {
        // 429 is tested before the general success check, so it becomes RateLimited rather than a
        // plain HTTP error.
        response.code() == 429 -> ApiResult.RateLimited
        !response.isSuccessful -> ApiResult.Error("HTTP ${response.code()}")
        response.body() != null -> ApiResult.Success(response.body()!!)
        else -> ApiResult.Error("Empty response")
    }
} catch (e: CancellationException) {
    throw e
} catch (e: Exception) {
    // An exception without a message maps to "Network error".
    ApiResult.Error(e.message ?: "Network error")
}

/**
 * Maps the success data of an [ApiResult] without affecting errors / rate-limits.
 */
inline fun <T, R> ApiResult<T>.mapData(transform: (T) -> R): ApiResult<R> = when (this) {
    is ApiResult.Success -> ApiResult.Success(transform(data))
    // transform runs only on Success; other results are rebuilt unchanged under the new type.
    ApiResult.RateLimited -> ApiResult.RateLimited
    is ApiResult.Error -> ApiResult.Error(message)
}

/**
 * Runs [block] and, while it reports a rate limit, retries up to [maxRetries] times
 * with an exponential backoff of 1s, 2s, 4s, ... [onFirstRateLimited] is called once,
 * on the first rate-limited attempt.
 */
suspend fun <T> retryOnRateLimit(
    maxRetries: Int = 2,
    onFirstRateLimited: () -> Unit = {},
    block: suspend () -> ApiResult<T>,
): ApiResult<T> {
    var attempt = 0
    var notified = false
    while (true) {
        val result = block()
        // attempt counts retries already made, so block runs at most maxRetries + 1 times: three
        // calls with the default 2.
        if (result != ApiResult.RateLimited || attempt >= maxRetries) {
            return result
        }
        if (!notified) {
            onFirstRateLimited()
            notified = true
        }
        // With maxRetries 2 the waits are 1s, then 2s, so 3s in total before the last call.
        delay((1L shl attempt) * 1000L)
        attempt++
    }
}
