@file:JvmName("Offset")

package app.geometry

import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.geometry.Offset as GeometryOffset

// Java reads of Compose's Offset, a value class whose members have mangled names Java can't call.

// The packed long of a boxed Offset: x in the high 32 bits, y in the low 32 bits.
fun packedValue(offset: Any?): Long {
    val value = offset as GeometryOffset
    return (value.x.toRawBits().toLong() shl 32) or (value.y.toRawBits().toLong() and 0xFFFFFFFFL)
}

// Distance from the origin of a packed Offset.
fun getDistance(packed: Long): Float =
    GeometryOffset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt())).getDistance()

// Packed position of a pointer change.
fun position(change: PointerInputChange): Long = packedValue(change.position)
