/*
 * Holds the entitlements response. Its defaults are tier fan with no active subscription.
 */
package com.melrelin.app.core.data

data class WatchEntitlementsDto(
    val tier: String = "fan",
    val hasActiveSub: Boolean = false,
)
