/*
 * Declares the Retrofit calls of the player API. Each is a suspend function that returns a
 * Response, so an HTTP error status comes back as a non-successful Response rather than an
 * exception, and the caller reads body() itself. Every call except heartbeat takes username and
 * password as plain query parameters, so the caller must have them, for example from the saved
 * Session, before each call.
 */
package com.melrelin.app.core.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The Xtream-style player API: `player_api.php?username=&password=[&action=...]`. Without an
 * action it authenticates. A null category id is left out of the query (the whole catalogue).
 */
interface XtreamApi {
    /**
     * userInfo in AuthResponse is nullable, so a reply with a 2xx status can still carry no
     * account block, and callers check the body as well as the status.
     */
    @GET("player_api.php")
    suspend fun authenticate(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<AuthResponse>

    @GET("player_api.php?action=get_vod_categories")
    suspend fun vodCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<Category>>

    @GET("player_api.php?action=get_series_categories")
    suspend fun seriesCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<Category>>

    @GET("player_api.php?action=get_live_categories")
    suspend fun liveCategories(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<Category>>

    /**
     * The three stream lists share this shape, and each returns a bare JSON array, decoded
     * straight into a List.
     */
    @GET("player_api.php?action=get_vod_streams")
    suspend fun vodStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): Response<List<VodStream>>

    @GET("player_api.php?action=get_series")
    suspend fun seriesStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): Response<List<SeriesStream>>

    @GET("player_api.php?action=get_live_streams")
    suspend fun liveStreams(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("category_id") categoryId: String?,
    ): Response<List<LiveStream>>

    /**
     * vodId is a non-null Int, so an id read through a Flexible qualifier, which may be null, has
     * to be unwrapped before the call.
     */
    @GET("player_api.php?action=get_vod_info")
    suspend fun vodInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("vod_id") vodId: Int,
    ): Response<VodInfoResponse>

    /**
     * SeriesStream.seriesId is Int?, so a series whose id could not be parsed cannot be passed
     * here without a null check.
     */
    @GET("player_api.php?action=get_series_info")
    suspend fun seriesInfo(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("series_id") seriesId: Int,
    ): Response<SeriesInfoResponse>

    /**
     * Every argument is required; limit goes out as given, so limit = 4 adds &limit=4 to the
     * query.
     */
    @GET("player_api.php?action=get_short_epg")
    suspend fun shortEpg(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("stream_id") streamId: Int,
        @Query("limit") limit: Int,
    ): Response<ShortEpgResponse>

    /**
     * The caller passes only the body; the provider's client adds the saved session's username
     * and password to this request's query.
     */
    @POST("player_api.php?action=heartbeat")
    suspend fun heartbeat(@Body body: HeartbeatRequest): Response<Unit>
}
