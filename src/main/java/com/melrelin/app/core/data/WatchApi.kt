/*
 * Declares a Retrofit interface whose suspend functions map to the public watch endpoints, and
 * each one returns a parsed DTO. Only session sends a request body. Every other call takes the
 * Authorization header value as its first argument, so callers must pass it on each request.
 * Shorts, series and novelas results come back in pages controlled by limit and offset.
 */
package com.melrelin.app.core.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface WatchApi {
    /**
     * This is the only call without an Authorization header, and its request object is serialized
     * as the body.
     */
    @POST("api/public/watch/session")
    suspend fun session(@Body body: WatchSessionRequest): WatchSessionDto

    @GET("api/public/watch/entitlements")
    suspend fun entitlements(
        @Header("Authorization") bearer: String,
    ): WatchEntitlementsDto

    @GET("api/public/watch/curtas-genres")
    suspend fun curtasGenres(
        @Header("Authorization") bearer: String,
    ): WatchCurtasGenresDto

    /**
     * provider and q default to null, and Retrofit leaves null query parameters out of the URL, so
     * they act as optional filters. genre, limit and offset are always sent.
     */
    @GET("api/public/watch/shorts")
    suspend fun shorts(
        @Header("Authorization") bearer: String,
        @Query("provider") provider: String? = null,
        @Query("genre") genre: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
        @Query("q") q: String? = null,
    ): WatchShortsPageDto

    @GET("api/public/watch/shorts/{id}")
    suspend fun short(
        @Header("Authorization") bearer: String,
        @Path("id") id: String,
    ): WatchShortDto

    /**
     * Returns a bare list instead of a wrapper DTO, unlike the other listing calls.
     */
    @GET("api/public/watch/shorts/{id}/episodes")
    suspend fun episodes(
        @Header("Authorization") bearer: String,
        @Path("id") id: String,
    ): List<WatchEpisodeDto>

    // ── Catálogo de séries ──────────────────────────────────────────────────

    @GET("api/public/watch/genres")
    suspend fun genres(@Header("Authorization") bearer: String): WatchGenresDto

    @GET("api/public/watch/series")
    suspend fun series(
        @Header("Authorization") bearer: String,
        @Query("genre") genre: String,
        @Query("country") country: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): WatchSeriesPageDto

    @GET("api/public/watch/series/{id}")
    suspend fun seriesDetail(
        @Header("Authorization") bearer: String,
        @Path("id") id: String,
    ): WatchSeriesDetailDto

    /**
     * scope is left out of the URL when it is null.
     */
    @GET("api/public/watch/search")
    suspend fun search(
        @Header("Authorization") bearer: String,
        @Query("q") q: String,
        @Query("limit") limit: Int,
        @Query("scope") scope: String? = null,
    ): WatchSearchDto

    @GET("api/public/watch/series-genres")
    suspend fun seriesGenres(
        @Header("Authorization") bearer: String,
    ): WatchSeriesGenresDto

    @GET("api/public/watch/novelashort-genres")
    suspend fun novelaShortGenres(
        @Header("Authorization") bearer: String,
    ): WatchNovelaShortGenresDto

    /**
     * Reuses WatchSeriesPageDto, so novelas share the series page shape. They are filtered by
     * category instead of by genre and country.
     */
    @GET("api/public/watch/novelas")
    suspend fun novelas(
        @Header("Authorization") bearer: String,
        @Query("category") category: String,
        @Query("limit") limit: Int,
        @Query("offset") offset: Int,
    ): WatchSeriesPageDto
}
