/*
 * One selectable track, with its media3 TrackGroup and trackIndex.
 */
package app.player2

data class TrackOption(
    val id: String,
    val label: String,
    val selected: Boolean,
    val type: Int,
    val group: androidx.media3.common.TrackGroup,
    val trackIndex: Int,
)
