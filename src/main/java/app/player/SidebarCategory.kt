/*
 * Value type for one sidebar category, with a nullable id and a name.
 */
package app.player

data class SidebarCategory(
    val id: String?,
    val name: String
)
