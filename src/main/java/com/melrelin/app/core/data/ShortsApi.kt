package com.melrelin.app.core.data

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

// ============================================================
//  Shorts — Interface de API da Web API
//
//    GET /api/shorts/{id}          → detail()
//    GET /api/shorts/rows          → rows()
//    GET /api/shorts/genres        → genres()
//    GET /api/shorts               → list()  (grelha paginada)
//
//  Autenticação: credenciais (username/password) como parâmetros de query.
// ============================================================

interface ShortsApi {

    /** Detalhe de um short. */
    @GET("api/shorts/{id}")
    suspend fun detail(
        @Path("id") id: String,
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<ShortDetail>

    /** Linhas da página de shorts: géneros, "em alta" e coleções. */
    @GET("api/shorts/rows")
    suspend fun rows(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<ShortRowsResponse>

    /** Lista de géneros dos shorts. */
    @GET("api/shorts/genres")
    suspend fun genres(
        @Query("username") username: String,
        @Query("password") password: String,
    ): Response<List<ShortGenre>>

    /**
     * Uma página de cartões num envelope paginado. `sort` tem "popular" por
     * omissão; `genre`/`tag` filtram.
     */
    @GET("api/shorts")
    suspend fun list(
        @Query("username") username: String,
        @Query("password") password: String,
        @Query("genre") genre: String? = null,
        @Query("tag") tag: String? = null,
        @Query("sort") sort: String = "popular",
        @Query("page") page: Int = 1,
        @Query("pageSize") pageSize: Int = 30,
    ): Response<ShortListResponse>
}
