package app.guide

import androidx.compose.ui.geometry.Offset

/** Tap callback that runs [action]; [kind] only tells apart the tap handlers that share it. */
internal class ClickHandler(private val kind: Int, private val action: () -> Unit) : (Offset) -> Unit {
    override fun invoke(offset: Offset) {
        action()
    }
}
