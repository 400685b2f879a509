/*
 * Wraps several composable calls and one horizontal-drag handler in a single two-argument function
 * object. Each constructor fixes branch and fills four untyped slots, and invoke casts those slots
 * back in the same order that constructor used. Every branch except 3 expects a Composer as the
 * first argument and runs its call through invokeComposable. Branch 3 instead takes the drag delta
 * as the second argument and keeps a running offset in a shared FloatRef across calls.
 */
package app.player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.actions.ActionButtons
import app.chips.SelectableChip
import app.common.SubscriptionState
import app.search.SearchScreen
import app.home.ShortCardItem
import app.home.sideCardReset
import app.search.SearchField
import app.store.SubscriptionScreen
import com.melrelin.app.core.data.LiveStream
import kotlin.jvm.internal.Ref

/**
 * Multi-case `(Any?, Any?) -> Unit` lambda; [branch] selects the body, and each body casts the
 * captured values back to its own parameter types.
 */
class ActionLambda : Function2<Any?, Any?, Unit> {
    /**
     * Branches 1, 3 and 6 come from their own constructors. Other values come from the caller, and
     * any value outside 0 to 5 ends in the else case.
     */
    val branch: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?

    constructor(alignment: Alignment, icon: ImageVector, label: String, onClick: () -> Unit, changed: Int) {
        // No case matches 6, so invoke reaches ActionButtons through else, reading alignment,
        // icon, label and onClick from second, third, first and fourth.
        branch = 6
        second = alignment
        third = icon
        first = label
        fourth = onClick
    }

    constructor(stream: LiveStream, title: String, onClick: () -> Unit, modifier: Modifier, changed: Int) {
        branch = 1
        second = stream
        first = title
        third = onClick
        fourth = modifier
    }

    /**
     * The caller's branch must match what sits in each slot. For branch 2, first must be a List,
     * second an Int? and fourth a Modifier, or the casts in invoke throw ClassCastException.
     */
    constructor(first: Any?, second: Any?, callback: Function<*>, fourth: Any?, changed: Int, branch: Int) {
        this.branch = branch
        this.first = first
        this.second = second
        third = callback
        this.fourth = fourth
    }

    constructor(text: String, callback: Function1<*, *>, second: Any?, fourth: Any?, changed: Int, branch: Int) {
        this.branch = branch
        first = text
        third = callback
        this.second = second
        this.fourth = fourth
    }

    /**
     * dragCount is read back as the counter passed to sideCardReset after each swipe.
     */
    constructor(dragOffset: Ref.FloatRef, onDragRight: () -> Unit, onDragLeft: () -> Unit, dragCount: MutableIntState) {
        branch = 3
        first = dragOffset
        second = onDragRight
        third = onDragLeft
        fourth = dragCount
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?) {
        when (branch) {
            0 -> {
                invokeComposable(a as Composer) {
                    SelectableChip(
                        first as String,
                        third as (String) -> Unit,
                        second as String,
                        fourth as Modifier,
                    )
                }
            }
            1 -> {
                invokeComposable(a as Composer) {
                    ShortCardItem(
                        second as LiveStream,
                        first as String,
                        third as () -> Unit,
                        fourth as Modifier,
                    )
                }
            }
            2 -> {
                invokeComposable(a as Composer) {
                    SearchScreen(
                        first as List<*>,
                        second as Int?,
                        third as (Int) -> Unit,
                        fourth as Modifier,
                    )
                }
            }
            // Horizontal drag: accumulates the offset and fires a swipe once it passes 100 either way.
            3 -> {
                val dragOffsetState = first as Ref.FloatRef
                val onDragRight = second as () -> Unit
                val onDragLeft = third as () -> Unit
                val onDragEnd = fourth as MutableIntState
                // Example: deltas of -40, -40 and -30 leave the offset at -110 after the third
                // call, which calls onDragRight and resets the offset.
                val dragAmount = b as Float
                dragOffsetState.element += dragAmount
                // Between -100 and 100 exclusive nothing fires, and the offset carries over to the
                // next call.
                when {
                    dragOffsetState.element <= -100f -> {
                        onDragRight()
                        // Passes the counter's current value plus one together with the state
                        // itself.
                        sideCardReset(onDragEnd.intValue + 1, onDragEnd)
                        // Without this reset, every later event on the same side would fire
                        // another swipe.
                        dragOffsetState.element = 0f
                    }

                    dragOffsetState.element >= 100f -> {
                        onDragLeft()
                        sideCardReset(onDragEnd.intValue + 1, onDragEnd)
                        dragOffsetState.element = 0f
                    }
                }
            }
            4 -> {
                invokeComposable(a as Composer) {
                    SearchField(
                        first as String,
                        third as (String) -> Unit,
                        second as () -> Unit,
                        fourth as () -> Unit,
                    )
                }
            }
            5 -> {
                invokeComposable(a as Composer) {
                    SubscriptionScreen(
                        first as String,
                        second as () -> Unit,
                        third as () -> Unit,
                        fourth as SubscriptionState,
                    )
                }
            }
            else -> {
                invokeComposable(a as Composer) {
                    ActionButtons(
                        second as Alignment,
                        third as ImageVector,
                        first as String,
                        fourth as () -> Unit,
                    )
                }
            }
        }
    }
}
