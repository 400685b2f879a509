/*
 * A genre tab: originId feeds the long-novela query, and originLabel is what is shown.
 */
package app.novelas

data class GenreOrigin(val originId: String, val originLabel: String) : NovelaOrigin {
    override val label: String get() = originLabel

    override fun toString(): String = "Origin(id=$originId, label=$originLabel)"
}
