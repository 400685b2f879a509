/*
 * Runs horizontal drag detection inside a pointer input block, with two handler sets chosen by
 * index. Index 0 builds the start, end, cancel and drag handlers with variants 0, 0, 1 and 0; any
 * other index uses 1, 2, 3 and 1. stage, input, onStart and threshold are only forwarded into
 * those handlers. The private helper passes them to detectHorizontalDragGestures in its parameter
 * order.
 */
package app.screens

import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import app.screens.FloatSliderHandler as DragHandler
import app.screens.FractionSyncHandler as DragStartHandler
import app.screens.ValueCallbackAction as DragEndHandler

/**
 * stage reaches only the start handler, and threshold reaches only the end and cancel handlers;
 * input feeds both start and drag.
 */
class ScrollRevealJob(
    val stage: Function0<*>,
    val input: Function1<*, *>,
    val onStart: Function1<*, *>,
    val threshold: Float,
    val index: Int
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {
        when (index) {
            // detectHorizontalDragGestures keeps handling gestures while its coroutine is active,
            // so invoke suspends for as long as the pointer input block runs.
            0 -> detectHorizontalDrags(
                scope, DragStartHandler(stage, input, scope, 0),
                DragEndHandler(onStart, threshold, 0),
                DragEndHandler(onStart, threshold, 1),
                DragHandler(input, scope, 0)
            )
            else -> detectHorizontalDrags(
                scope, DragStartHandler(stage, input, scope, 1),
                DragEndHandler(onStart, threshold, 2),
                DragEndHandler(onStart, threshold, 3),
                DragHandler(input, scope, 1)
            )
        }
    }
}

/** [detectHorizontalDragGestures] on [scope] with the handlers in its order (start, end, cancel, drag). */
@Suppress("UNCHECKED_CAST")
private suspend fun detectHorizontalDrags(
    scope: PointerInputScope,
    onDragStart: Function1<*, *>,
    onDragEnd: Function0<*>,
    onDragCancel: Function0<*>,
    onHorizontalDrag: Function2<*, *, *>,
) = scope.detectHorizontalDragGestures(
    onDragStart as (Offset) -> Unit,
    { onDragEnd() },
    { onDragCancel() },
    onHorizontalDrag as (PointerInputChange, Float) -> Unit,
)
