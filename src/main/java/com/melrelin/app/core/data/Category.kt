/*
 * Moshi-mapped live category; all fields nullable, parentId read through FlexibleInt.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json

data class Category(
    @Json(name = "category_id") val categoryId: String?,
    @Json(name = "category_name") val categoryName: String?,
    @FlexibleInt @Json(name = "parent_id") val parentId: Int?
)
