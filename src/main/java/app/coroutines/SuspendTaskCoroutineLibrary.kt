// The library cases of SuspendTaskCoroutine, moved here word for word; out of the build (README, "Files still out of the build").
package app.coroutines

import android.content.Context
import android.view.View
import androidx.lifecycle.b0_2
import animation.AnimSpec
import animation.FrameCallback
import animation.ValueAnimation
import app.guide.GuideViewModel
import app.guide.ToastCollector
import clickable.ClickableNode
import clickable.NodeAction
import com.doramasbr.tv.R
import com.melrelin.app.core.data.AuthEventBus
import effects.SwipeHolder
import fields.TextFieldNode
import gestures.DragLoop
import gestures.TapCallback
import handles.HandleGesture
import images.LoadError
import images.LoadSuccess
import images.PainterSizeTarget
import images.RemoteImagePainter
import input.DragStart
import input.EventSink
import input.PointerTask
import interaction.EnterEvent
import interaction.ExitEvent
import interaction.InteractionChannel
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layout.ScaleOptions
import loading.ExecuteTask
import loading.ImageLoaderCore
import nodes.findAncestor
import nodes.requireCoordinator
import observers.ChangeCollector
import observers.ScrollSnapshot
import observers.VelocityAction
import platform.FlowSink
import platform.PlatformAction
import platform.PlatformInputHost
import platform.VelocityCallback
import platform.bindToLifecycle
import platform.compositionContextOf
import pointer.GestureScope
import pointer.awaitPointerEvents
import requests.ErrorResult
import requests.ImageLoadRequest
import requests.ImageResult
import requests.SuccessResult
import runtime.RecomposeLoop
import runtime.StateCondition
import runtime.frameClockOf
import runtime.observeSnapshots
import scrolling.DragSession
import scrolling.ScrollStep
import scrolling.ScrollingState
import scrolling.detectTaps
import sizing.PrecisionMode
import sizing.ScaleMode
import swipe.DismissState
import text.CaretState
import text.CaretTick
import text.HandleObserver
import text.TextSelectionState
import textinput.InputSession
import util.handleEachGesture
import velocity.MotionSampler

/**
 * The library cases of [SuspendTaskCoroutine]: pieces of Compose (foundation, ui, runtime) and coil
 * merged into the class by the build that produced this code. They name classes that stand
 * nowhere, and no app code builds these cases, so this file stays out of the build.
 */
internal suspend fun libraryCase(first: Any?, second: Any?, kind: Int, receiver: Any?): Any? {
        // Each branch casts first, second and receiver to the types its kind expects, so a kind
        // paired with the wrong arguments throws ClassCastException. A kind with no branch of its
        // own, such as 4, 23, 26, a negative value or anything above 27, falls through to the
        // image load in the else branch.
        return when (kind) {
            0 -> {
                val node = first as ScrollRequestNode
                // Kind 0 does nothing unless the node is attached. The parent is the nearest
                // ancestor under ScrollRequestNode.TraverseKey, or a DefaultScrollRequestParent
                // built on the node itself when no ancestor matches.
                if (node.isAttached) {
                    var parent: ScrollRequestParent? = null
                    if (node.node.isAttached) {
                        parent = findAncestor(node, ScrollRequestNode.TraverseKey) as ScrollRequestParent?
                        if (parent == null) {
                            parent = DefaultScrollRequestParent(node)
                        }
                    }
                    // Parent is still null only when node.node is not attached. In that case no
                    // scroll is requested.
                    if (parent != null) {
                        parent.scrollIntoView(requireCoordinator(node), second as BoundsProvider)
                    }
                }
                Unit
            }
            1 -> {
                val host = second as PlatformInputHost
                // Kind 1 suspends with type Nothing, so it never returns normally. It starts the
                // service and stores a new InputSession as the controller's active session.
                // Cancellation is the only way out, and it runs PlatformAction(3, receiver, host).
                suspendCancellableCoroutine<Nothing> { continuation ->
                    val controller = host.controller
                    val service = controller.service
                    service.start()
                    controller.activeSession.set(InputSession(controller, service))
                    continuation.invokeOnCancellation(PlatformAction(3, receiver, host))
                }
            }
            2 -> {
                val loop = first as RecomposeLoop
                val view = second as View
                try {
                    // Kind 2 waits for the first stateFlow value that passes StateCondition(2,
                    // null, 0). The finally block runs whether that value arrives or the wait is
                    // cancelled.
                    loop.stateFlow.first(StateCondition(2, null, 0))
                } finally {
                    // Drop the view's composition context once this loop has finished
                    if (compositionContextOf(view) === loop) {
                        // Because of the identity check above, a context that another loop has
                        // since set on the view stays in place.
                        view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                    }
                }
                Unit
            }
            // Kind 3 collects a SharedFlow, whose collect never completes on its own. This branch
            // ends only by cancellation.
            3 -> {
                (first as SharedFlow<Any?>).collect(FlowSink(second, 0))
            }
            5 -> {
                (receiver as GestureScope).detectTaps(onTap = TapCallback(second, 1))
                Unit
            }
            6 -> {
                (receiver as GestureScope).handleEachGesture(HandleGesture(second, null, 0))
                Unit
            }
            7 -> {
                // Kind 7 waits one frame before it reads the selection events. When
                // interactionEvents() gives null, the branch returns Unit without collecting
                // anything.
                frameClockOf(coroutineContext).awaitFrame(FrameCallback(2, CaretTick))
                val events = (first as TextSelectionState).interactionEvents() ?: return Unit
                events.collect(FlowSink(second, 1))
            }
            8 -> {
                val caret = second as CaretState
                // Kind 8 cancels the previous blink job and waits for it to end before blinking.
                // This way only one loop writes cursorAlpha at a time.
                val previous = first as Job?
                previous?.cancelAndJoin()
                // Blink the cursor every 500 ms until cancelled, then hide it
                try {
                    // Timeline: visible from 0 to 500 ms, hidden from 500 to 1000 ms, visible from
                    // 1000 to 1500 ms, and so on.
                    caret.cursorAlpha.setFloat(1.0F)
                    delay(500L)
                    while (true) {
                        caret.cursorAlpha.setFloat(0.0F)
                        delay(500L)
                        caret.cursorAlpha.setFloat(1.0F)
                        delay(500L)
                    }
                } finally {
                    caret.cursorAlpha.setFloat(0.0F)
                }
            }
            9 -> {
                bindToLifecycle(first as HandleObserver, second as b0_2)
            }
            10 -> {
                val state = first as DismissState
                val offset = state.offset
                // Kind 10 animates by the negative of the current offset, which takes it back to
                // zero. With a current offset of 120 it animates by -120. Next the visibility flag
                // is cleared, and only then does second run.
                offset.animateBy(0.0F - offset.current)
                state.visibility.visible.value = false
                (second as Runnable).run()
                Unit
            }
            11 -> {
                (receiver as GestureScope).awaitPointerEvents(PointerTask(second, null, 0))
                Unit
            }
            12 -> {
                // Kind 12 runs DragLoop in its own coroutineScope. That call returns only after
                // every child the loop launches has finished.
                coroutineScope(DragLoop(receiver, second, null))
                Unit
            }
            13 -> {
                AuthEventBus.events.collect(EventSink(2, first, second))
            }
            14 -> {
                val node = second as TextFieldNode
                node.interactionSource.interactions.collect(EventSink(4, node, receiver))
            }
            15 -> {
                val animation = (first as SwipeHolder).animatable as ValueAnimation<Float>
                // Kind 15 animates the swipe holder's value back to 0 with the spec passed in
                // second.
                animation.animateTo(0.0F, second as AnimSpec)
                Unit
            }
            16 -> {
                (first as InteractionChannel).events.collect(FlowSink(second, 2))
            }
            17 -> {
                // Kinds 17 and 27 differ only in the ScrollSnapshot variant (0 or 1), the FlowSink
                // kind (3 or 5) and the ChangeCollector kind (0 or 1). distinctUntilChanged drops
                // repeated values that come in a row, so readings 3, 3, 4 reach the sink as 3, 4.
                observeSnapshots(ScrollSnapshot(first, 0))
                    .distinctUntilChanged()
                    .collect(ChangeCollector(FlowSink(second, 3), 0))
                Unit
            }
            18 -> {
                (first as GuideViewModel).messages.collect(ToastCollector(second as Context, 0))
            }
            19 -> {
                (first as InteractionChannel).send(second as EnterEvent)
                Unit
            }
            20 -> {
                (first as InteractionChannel).send(second as ExitEvent)
                Unit
            }
            21 -> {
                (second as ClickableNode).handlePointerInput(receiver as GestureScope)
                Unit
            }
            22 -> {
                (receiver as GestureScope).handleEachGesture(PointerTask(second, null, 2))
                Unit
            }
            24 -> {
                (receiver as GestureScope).handleEachGesture(PointerTask(NodeAction(second, 3), null, 3))
                Unit
            }
            25 -> {
                // Kind 25 shares one MotionSampler among DragStart, VelocityAction and
                // VelocityCallback. It also binds every step, including both ScrollStep variants,
                // to the same ScrollingState.
                val sampler = MotionSampler()
                val state = second as ScrollingState
                coroutineScope(
                    DragSession(
                        state,
                        receiver,
                        DragStart(5, state, sampler),
                        VelocityAction(22, sampler, state),
                        ScrollStep(state, 0),
                        ScrollStep(state, 1),
                        VelocityCallback(10, sampler, state),
                        null,
                    )
                )
                Unit
            }
            27 -> {
                observeSnapshots(ScrollSnapshot(first, 1))
                    .distinctUntilChanged()
                    .collect(ChangeCollector(FlowSink(second, 5), 1))
                Unit
            }
            else -> {
                // The else branch loads receiver's request through the loader held in the
                // painter's loaderState. It returns LoadSuccess or LoadError.
                val painter = second as RemoteImagePainter
                val request = receiver as ImageLoadRequest
                val loader = painter.loaderState.value as ImageLoaderCore
                val builder = request.newBuilder()
                // The painter becomes the target. The resolved lifecycle, size resolver and scale
                // are cleared here, and again whenever the size resolver is replaced.
                builder.target = PainterSizeTarget(painter)
                builder.resolvedLifecycle = null
                builder.resolvedSizeResolver = null
                builder.resolvedScale = null
                val defined = request.defined
                // The painter sizes the image only when the request defined no size resolver. A
                // size resolver the request set itself stays in place.
                if (defined.sizeResolver == null) {
                    builder.sizeResolver = PainterSizeTarget(painter)
                    builder.resolvedLifecycle = null
                    builder.resolvedSizeResolver = null
                    builder.resolvedScale = null
                }
                // The scale is chosen only when the request left it undefined. Content scale FIT
                // or INSIDE maps to ScaleMode.FIT, and any other content scale maps to FILL.
                if (defined.scale == null) {
                    val contentScale = painter.contentScale
                    builder.scale = if (contentScale != ScaleOptions.FIT && contentScale != ScaleOptions.INSIDE) {
                        ScaleMode.FILL
                    } else {
                        ScaleMode.FIT
                    }
                }
                // A precision the request defined as EXACT is kept. Every other value becomes
                // INEXACT.
                if (defined.precision != PrecisionMode.EXACT) {
                    builder.precision = PrecisionMode.INEXACT
                }
                val built = builder.build()
                // ExecuteTask runs on Dispatchers.Main.immediate, and its result is cast to
                // ImageResult.
                val result = withContext(Dispatchers.Main.immediate, ExecuteTask(loader, built, null, 1)) as ImageResult
                // On success, the drawable is wrapped in a painter. On error, the painter is null
                // when the result has no drawable. Both wrappers keep the full result.
                when (result) {
                    is SuccessResult -> LoadSuccess(painter.toPainter(result.drawable), result)
                    is ErrorResult -> LoadError(result.drawable?.let { painter.toPainter(it) }, result)
                }
            }
        }
}
