/*
 * Wraps a nullable list of EpgListing items read from the JSON key epg_listings.
 */
package com.melrelin.app.core.data

import com.squareup.moshi.Json

data class ShortEpgResponse(
    @Json(name = "epg_listings")
    val epgListings: List<EpgListing>?
)
