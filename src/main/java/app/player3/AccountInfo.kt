/*
 * Immutable account record in which every field except username and active may be null.
 */
package app.player3

data class AccountInfo(
    val username: String,
    val statusRaw: String?,
    val active: Boolean,
    val validUntil: String?,
    val maxConnections: String?,
    val displayName: String?,
    val planLabel: String?,
)
