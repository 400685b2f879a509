package com.melrelin.app.core.data

/**
 * Simple wrapper for API call outcomes with rate-limit awareness.
 */
sealed interface ApiResult<out T> {
    data class Success<T>(val data: T) : ApiResult<T>
    data class Error(val message: String) : ApiResult<Nothing>
    /**
     * A single shared object, so it can be compared with == as retryOnRateLimit does.
     */
    data object RateLimited : ApiResult<Nothing>
}
