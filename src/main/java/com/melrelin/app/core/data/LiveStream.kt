package com.melrelin.app.core.data

import com.squareup.moshi.Json

/** One live channel of `get_live_streams`. */
data class LiveStream(
    @FlexibleInt val num: Int?,
    val name: String?,
    @FlexibleInt @Json(name = "stream_id") val streamId: Int?,
    @Json(name = "stream_icon") val streamIcon: String?,
    @Json(name = "category_id") val categoryId: String?,
)
