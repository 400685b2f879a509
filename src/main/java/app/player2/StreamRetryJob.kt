/*
 * Installs tap detection that forwards every tap to a ClickHandler built from a numeric code and
 * the action.
 */
package app.player2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import app.guide.ClickHandler

/** Pointer-input block that hands each tap to a [ClickHandler] running [action]. */
internal class StreamRetryJob(private val action: () -> Unit, private val kind: Int) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onTap = ClickHandler(
                when (kind) {
                    // Kinds 0, 1 and 2 map to codes 6, 7 and 8; any other kind maps to 9.
                    0 -> 6
                    1 -> 7
                    2 -> 8
                    else -> 9
                },
                action,
            ),
        )
    }
}
