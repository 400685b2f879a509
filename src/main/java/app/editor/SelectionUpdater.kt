/*
 * Runs each time the editor's layout coordinates change. It stores them, refreshes the selection
 * or cursor flags when active, remeasures the selection, and forwards the new text layout geometry
 * to the open session. The snapshot's start is set first, so the bounds below are computed from
 * these coordinates.
 */
package app.editor

import app.loading.d1_2
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.WindowInfo
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import app.handles.hasFocus
import app.selection.Controller
import app.util.visibleRect

class SelectionUpdater(
    val state: EditorState,
    val active: Boolean,
    val windowInfo: WindowInfo,
    val controller: Controller,
    val value: TextFieldValue,
    val mapping: OffsetMapping,
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        state.layout = coordinates
        state.snapshot()?.start = coordinates
        if (active) {
            when (state.mode()) {
                Mode.Selection -> {
                    // The controller is activated only when both the field and its window hold
                    // focus; losing either dismisses it.
                    if (state.focused.value && windowInfo.isWindowFocused) {
                        controller.activate()
                    } else {
                        controller.dismiss()
                    }
                    state.hasSelection.value = hasFocus(controller, true)
                    state.hasEnd.value = hasFocus(controller, false)
                    // anchor is true when the selection is collapsed, meaning its start equals its
                    // end.
                    state.anchor.value = value.selection.collapsed
                }

                Mode.Cursor -> {
                    state.anchor.value = hasFocus(controller, true)
                }

                else -> {}
            }
            // This runs in every mode, after the flags above are set.
            measureSelection(state, value, mapping)
            state.snapshot()?.let { proxy ->
                state.handler?.let { session ->
                    if (state.isEnabled()) {
                        // Bounds are computed only when the start coordinates are attached and an
                        // end is present.
                        proxy.start?.takeIf { start ->
                            start.isAttached
                        }?.let { start ->
                            proxy.end?.let { end ->
                                val layoutResult = proxy.handle
                                val transform = d1_2(start, 6)
                                val visibleBounds = visibleRect(start)
                                // The decoration bounds are the end's bounding box expressed in
                                // the start's coordinates and are not clipped to it.
                                val decorationBounds = start.localBoundingBoxOf(end, false)

                                // Only forwarded while this session is the open one.
                                session.updateTextLayoutResult(value, mapping, layoutResult, transform, visibleBounds, decorationBounds)
                            }
                        }
                    }
                }
            }
        }
    }
}
