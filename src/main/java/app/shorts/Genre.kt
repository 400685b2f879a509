/*
 * A genre value whose Category2 label is its label field.
 */
package app.shorts

data class Genre (val genre: String, val label: String): Category2 {
    override fun label() = label
}
