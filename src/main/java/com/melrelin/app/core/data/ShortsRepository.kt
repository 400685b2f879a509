package com.melrelin.app.core.data

/** Repository for the Shorts (vertical reels) endpoints. Each call uses the signed-in session's credentials. */
class ShortsRepository(
    private val api: ShortsApi,
    private val sessions: SessionRepository,
) {

    suspend fun rows(): ApiResult<ShortRowsResponse> {
        // Without a session this fails immediately and makes no network call.
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        return apiCall { api.rows(session.username, session.password) }
    }

    suspend fun list(
        genre: String? = null,
        tag: String? = null,
        sort: String = "popular",
        page: Int = 1,
        pageSize: Int = 30,
    ): ApiResult<ShortListResponse> {
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        return apiCall { api.list(session.username, session.password, genre, tag, sort, page, pageSize) }
    }

    suspend fun genres(): ApiResult<List<ShortGenre>> {
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        return apiCall { api.genres(session.username, session.password) }
    }

    suspend fun detail(id: String): ApiResult<ShortDetail> {
        val session = sessions.current() ?: return ApiResult.Error("Not signed in")
        return apiCall { api.detail(id, session.username, session.password) }
    }

    /** Playback paths resolve the same way as image paths. */
    fun playbackUrl(hls: String?): String? = imageUrl(hls)

    /**
     * Resolve a possibly-relative asset path against the API base.
     * Already-absolute http(s) URLs pass through untouched.
     */
    fun imageUrl(relativePath: String?): String? {
        // Null, empty and whitespace-only paths all yield null.
        val raw = relativePath?.trim().orEmpty()
        if (raw.isEmpty()) return null
        // The case-insensitive prefix also covers https.
        if (raw.startsWith("http", ignoreCase = true)) return raw
        // Trimming trailing slashes keeps exactly one slash at the join.
        val base = StreamUrlBuilder.BASE.trimEnd('/')
        // Both "img/a.jpg" and "/img/a.jpg" become base + "/img/a.jpg".
        return base + (if (raw.startsWith("/")) raw else "/$raw")
    }
}
