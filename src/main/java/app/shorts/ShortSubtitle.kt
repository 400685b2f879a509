/*
 * Pairs a subtitle track code with the label shown to users.
 */
package app.shorts

data class ShortSubtitle(
    val code: String,
    val label: String,
)
