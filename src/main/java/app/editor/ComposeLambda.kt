/*
 * Puts several Compose callbacks behind one three-argument function, chosen by kind. There are two
 * measure policies for Modifier.layout, two composable modifier factories that take a Modifier, a
 * Composer and a changed-flags Int, a motion spec provider, and a drag callback. Kind 1 builds a
 * MinSizeCache, keeps it current across recompositions and wraps it in a kind 0 instance, whose
 * measure step reads the cache's packed minimum size each time it runs. Kind 2 builds a selection
 * modifier from a controller and a remembered size state.
 */
package app.editor

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import app.animation.MotionScope
import app.animation.MotionSpec
import app.dorama.OffsetPlacement
import app.layout.OffsetSource
import app.selection.Controller
import app.selection.SelectionDefaults
import app.selection.SelectionElement
import app.selection.SizeUpdater
import app.tasks.ManagerStateAction
import app.util.resolveStyle
import b1.a_2

/**
 * captured is the one value each kind needs; its expected type depends on kind, so a mismatched
 * pair throws a ClassCastException when invoked.
 */
@OptIn(InternalComposeApi::class)
class ComposeLambda(
    val captured: Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        first: Any?,
        second: Any?,
        third: Any?,
    ): Any? {
        when (kind) {
            0 -> {
                val scope = first as MeasureScope
                val measurable = second as Measurable
                val constraints = third as Constraints
                // minSize packs the width in the high 32 bits and the height in the low 32. Each
                // is clamped into the incoming range: (120 shl 32) or 40 with minWidth 0 and
                // maxWidth 100 gives minWidth 100, and minHeight 40 when maxHeight is at least 40.
                val minSize = (captured as MinSizeCache).minSize
                // Only the minimums change, so the child can still measure up to the original
                // maximums.
                val placeable = measurable.measure(
                    constraints.copy(
                        minWidth = (minSize shr 32).toInt().coerceIn(constraints.minWidth, constraints.maxWidth),
                        minHeight = (minSize and 0xffffffffL).toInt().coerceIn(constraints.minHeight, constraints.maxHeight),
                    ),
                )
                // The layout takes the child's measured size. PlaceableAction kind 0 places the
                // child at the origin without right-to-left mirroring.
                return scope.layout(placeable.width, placeable.height, emptyMap(), PlaceableAction(placeable, 0))
            }

            1 -> {
                // The passed Modifier and the changed flags are only cast; the result starts from
                // the empty Modifier.
                first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                // The remembered slots below are read in a fixed order inside this group. Adding,
                // removing or reordering any changed or rememberedValue call shifts every later
                // slot.
                composer.startReplaceableGroup(1582736677)
                val density = composer.consume(LocalDensity)
                val fontFamilyResolver = composer.consume(LocalFontFamilyResolver)
                val layoutDirection = composer.consume(LocalLayoutDirection)
                val style = captured as TextStyle
                // The resolved style is recomputed only when the style or the layout direction
                // changes.
                val styleChanged = composer.changed(style) or composer.changed(layoutDirection)
                var resolved = composer.rememberedValue()
                if (styleChanged || resolved === Composer.Empty) {
                    resolved = resolveStyle(style, layoutDirection)
                    composer.updateRememberedValue(resolved)
                }
                val resolvedStyle = resolved as TextStyle
                // The resolver's result is remembered as a State. Reading its value below makes
                // this composition observe it.
                val fontChanged = composer.changed(fontFamilyResolver) or composer.changed(resolvedStyle)
                var typefaceState = composer.rememberedValue()
                if (fontChanged || typefaceState === Composer.Empty) {
                    typefaceState = fontFamilyResolver.resolve(
                        resolvedStyle.fontFamily,
                        resolvedStyle.fontWeight ?: FontWeight.Normal,
                        resolvedStyle.fontStyle ?: FontStyle.Normal,
                        resolvedStyle.fontSynthesis ?: FontSynthesis.All,
                    )
                    composer.updateRememberedValue(typefaceState)
                }
                val typeface = typefaceState as State<*>
                var cacheValue = composer.rememberedValue()
                // The cache is created once. Its first measurement uses the unresolved style, so
                // if resolution changed the style, the check just below recomputes with the
                // resolved one in the same pass.
                if (cacheValue === Composer.Empty) {
                    val current = typeface.value
                    val cache = MinSizeCache()
                    cacheValue = cache
                    cache.layoutDirection = layoutDirection
                    cache.density = density
                    cache.fontFamilyResolver = fontFamilyResolver
                    cache.style = style
                    cache.typeface = current
                    cache.minSize = measureMinSize(style, density, fontFamilyResolver)
                    composer.updateRememberedValue(cacheValue)
                }
                val cache = cacheValue as MinSizeCache
                val current = typeface.value
                // Recompute the minimum size only when one of its inputs changed.
                if (layoutDirection != cache.layoutDirection || density != cache.density ||
                    fontFamilyResolver != cache.fontFamilyResolver || resolvedStyle != cache.style ||
                    current != cache.typeface
                ) {
                    // The cache is updated in place, so the measure policy, which holds this same
                    // instance, reads the new values.
                    cache.layoutDirection = layoutDirection
                    cache.density = density
                    cache.fontFamilyResolver = fontFamilyResolver
                    cache.style = resolvedStyle
                    cache.typeface = current
                    cache.minSize = measureMinSize(resolvedStyle, density, fontFamilyResolver)
                }
                // changedInstance stays false while the same cache object is remembered, so the
                // kind 0 policy is normally built once and reused.
                val cacheChanged = composer.changedInstance(cache)
                var measure = composer.rememberedValue()
                if (cacheChanged || measure === Composer.Empty) {
                    measure = ComposeLambda(cache, 0)
                    composer.updateRememberedValue(measure)
                }
                // The cast works because a receiver lambda with two parameters is a three-argument
                // function at runtime, which ComposeLambda implements.
                val result = Modifier.layout(measure as MeasureScope.(Measurable, Constraints) -> MeasureResult)
                composer.endReplaceableGroup()
                return result
            }

            2 -> {
                val modifier = first as Modifier
                val composer = second as Composer
                (third as Number).toInt()
                val controller = captured as Controller
                composer.startReplaceableGroup(1980580247)
                val density = composer.consume(LocalDensity)
                // The size state starts at IntSize.Zero and is created once. The center provider
                // is rebuilt when the controller instance changes, the size updater when the
                // density changes, and both are given this same size state.
                var sizeValue = composer.rememberedValue()
                if (sizeValue === Composer.Empty) {
                    sizeValue = mutableStateOf(IntSize.Zero)
                    composer.updateRememberedValue(sizeValue)
                }
                val size = sizeValue as MutableState<*>
                val controllerChanged = composer.changedInstance(controller)
                var center = composer.rememberedValue()
                if (controllerChanged || center === Composer.Empty) {
                    center = ManagerStateAction(9, controller, size)
                    composer.updateRememberedValue(center)
                }
                val centerProvider = center as () -> Any?
                val densityChanged = composer.changed(density)
                var sizeUpdater = composer.rememberedValue()
                if (densityChanged || sizeUpdater === Composer.Empty) {
                    sizeUpdater = SizeUpdater(density, size, 1)
                    composer.updateRememberedValue(sizeUpdater)
                }
                val onSize = sizeUpdater as (Any?) -> Any?
                val defaultValue = SelectionDefaults.spec
                val result = a_2.a(modifier, SelectionElement(0, centerProvider, onSize))
                composer.endReplaceableGroup()
                return result
            }

            // This measures with the constraints unchanged and reports the child's own size.
            // OffsetPlacement, given the captured source, positions the child.
            3 -> {
                val scope = first as MeasureScope
                val placeable = (second as Measurable).measure(third as Constraints)
                val width = placeable.width
                val height = placeable.height
                val source = captured as OffsetSource
                return scope.layout(width, height, emptyMap(), OffsetPlacement(1, placeable, source))
            }

            // The scope is ignored and the captured spec is returned, so each call on this
            // instance yields the same MotionSpec. The group is still opened and closed around it.
            4 -> {
                first as MotionScope
                val composer = second as Composer
                (third as Number).toInt()
                composer.startReplaceableGroup(438406499)
                val spec = captured as MotionSpec
                composer.endReplaceableGroup()
                return spec
            }

            else -> {
                // The second change's position goes to the handler's observer. The first change
                // and the offset are only cast, so arguments of other types throw.
                first as PointerInputChange
                val previous = second as PointerInputChange
                third as Offset
                val handler = captured as DragHandler
                handler.observer.onDrag(previous.position)
                return Unit
            }
        }
    }
}
