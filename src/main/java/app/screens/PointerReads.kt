@file:JvmName("PointerReads")

package app.screens

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

// Java reads of Compose's pointer values (value classes, whose getters have names Java can't call).

// Width of the pointer input area in pixels.
fun widthOf(scope: PointerInputScope): Int = scope.size.width

// X of a pointer change's position.
fun positionX(change: PointerInputChange): Float = change.position.x

// X of a boxed Offset.
fun offsetX(offset: Any?): Float = (offset as Offset).x
