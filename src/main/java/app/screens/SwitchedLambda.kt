/*
 * A single one-argument function object whose behavior is fixed by an integer tag and by two
 * captured values, first and second, which each branch casts to the types that tag expects. invoke
 * is the only entry point and runs the branch for the tag on every call. Some branches index a
 * list with the argument and forward the element to a handler. Others register a child with a
 * transition and return a DisposeAction, or remove a waiter while holding a lock. The rest handle
 * placement, drawing, size-animation specs, flings, drags and raw touch events. The creator must
 * pair each tag with values of the matching types, because nothing checks this until invoke runs.
 */
package app.screens

import android.view.MotionEvent
import animation.AnimationEntry
import animation.AnimationSpecs
import animation.ChildTransition
import animation.DeferredAnimation
import animation.FiniteSpec
import animation.TransitionGroup
import animation.TransitionSegment
import animation.TransitionTree
import androidx.datastore.preferences.protobuf.a_2
import app.favorites.FavoritesHandler
import app.player.SelectorLambda
import arrays.ArrayHelpers
import channels.EventChannel
import checks.Preconditions
import containers.LookupMap
import containers.ValueSet
import effects.EffectResult
import effects.TransitionObserverTask
import errors.ThrowableHelpers
import flows.StateCell
import geometry.OffsetOps
import gestures.DeltaAccumulator
import gestures.DragEvent
import gestures.DragHandler
import gestures.FlingEvent
import gestures.QueuedRequest
import gestures.RequestQueue
import gestures.ScrollAxis
import gestures.ScrollDefaults
import gestures.ScrollNode
import gestures.ScrollingLogic
import graphics.DrawPath
import graphics.FillBrush
import graphics.PathOutline
import interop.TouchDispatcher
import java.util.concurrent.CancellationException
import jobs.JobLauncher
import jobs.PendingContinuation
import jobs.StartMode
import kotlin.jvm.internal.Lambda
import layout.PlaceableItem
import layout.PlacementContext
import nodes.DrawingScope
import nodes.NodeLocals
import overscroll.OverscrollHandler
import platform.CompositionLocals
import platform.DisposeAction
import platform.ViewSettings
import pointer.PointerChange
import pointer.TouchInteropFilter
import requests.RequestTracker
import requests.TrackedRequest
import runtime.AwaiterRegistry
import runtime.CompositionRunner
import runtime.FrameAwaiter
import runtime.FrameSignal
import runtime.ObservableState
import runtime.ReadRecorder
import runtime.RunnerState
import support.InputLayoutUtils
import tasks.TaskScope
import transitions.ContentTransitionScope
import transitions.LayerState
import transitions.SizeTransform
import transitions.SizeTransformHolder
import units.IntOffsetOps
import units.PackedSize
import units.VelocityOps
import vectors.VectorMath
import velocity.MotionTracker
import velocity.Sample

/**
 * The tag and both captured values are read-only fields, so an instance runs the same branch with
 * the same captured objects on every call, and only the argument changes.
 */
class SwitchedLambda(
    @JvmField val tag: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * This backs tag 10. It removes the captured continuation from the registry's awaiter list
     * while holding the registry lock, so it cannot interleave with other code that locks the same
     * object. The argument is ignored, and removing an entry that is not in the list does nothing.
     */
    @Suppress("UNCHECKED_CAST")
    private fun removeAwaiter(cause: Any?): Any? {
        val registry = first as AwaiterRegistry
        val awaiter = second as PendingContinuation
        synchronized(registry.lock) {
            (registry.awaiters as ArrayList<Any?>).remove(awaiter)
        }
        return Unit
    }

    /**
     * This backs tag 11. The argument is the cause the runner ended with, and second is an earlier
     * close cause. Both results are written under the runner lock, so a reader holding that lock
     * sees closeCause and the ShutDown state together.
     */
    private fun markShutDown(cause: Any?): Any? {
        var throwable = cause as Throwable?
        val runner = first as CompositionRunner
        var closeCause = second as Throwable?
        synchronized(runner.lock) {
            if (closeCause != null) {
                // A cause that is not a CancellationException is attached to the close cause as
                // suppressed. For example, close cause X and end cause IOException leave X
                // carrying the IOException, while a cancellation is dropped.
                if (throwable != null) {
                    // Cancellation is not reported as a suppressed cause
                    if (throwable is CancellationException) {
                        throwable = null
                    }
                    if (throwable != null) {
                        ThrowableHelpers.addSuppressed(closeCause, throwable)
                    }
                }
            } else {
                closeCause = null
            }
            // With no close cause, the stored closeCause ends up null whatever the argument was.
            runner.closeCause = closeCause
            val state: StateCell = runner.state
            // The state moves to ShutDown only after closeCause is stored, inside the same lock.
            state.updateState(null, RunnerState.ShutDown)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(selector: Any?): Any? {
        // Each branch casts first and second to the types its tag pairs them with, so a wrong
        // pairing fails here with ClassCastException rather than when the object is built.
        return when (tag) {
            0 -> {
                // The index branches (0, 3, 13, 14, 18 to 20, and 25 to 28) read the argument as
                // an Int and pass the list element at that position. For example, with list [a, b]
                // and argument 1, the selector receives (1, b). An index outside the list throws
                // IndexOutOfBoundsException.
                val index = (selector as Number).toInt()
                (first as SelectorLambda).invoke(index, (second as List<*>)[index])
            }
            1 -> {
                // The item is placed at the origin shifted by its apparentToRealOffset, using the
                // zIndex the layer state holds at the moment of this call.
                val scope = selector as PlacementContext
                val placeable = first as PlaceableItem
                val zIndex = (second as LayerState).zIndex.floatValue()
                val position = InputLayoutUtils.intOffset(0, 0)
                PlacementContext.handleMotionFrame(scope, placeable)
                placeable.placeAt(IntOffsetOps.plus(position, placeable.apparentToRealOffset), zIndex, null)
                Unit
            }
            2 -> {
                val segment = selector as TransitionSegment
                val targetSizes: LookupMap = (first as ContentTransitionScope).targetSizes
                // Sizes are looked up by the segment's initial and target states, and a state with
                // no recorded size counts as packed size 0L.
                val initialSize = targetSizes.get(segment.initialState()) as ObservableState?
                val initial = if (initialSize != null) (initialSize.value as PackedSize).packedValue else 0L
                val targetSize = targetSizes.get(segment.targetState()) as ObservableState?
                var target = 0L
                if (targetSize != null) {
                    target = (targetSize.value as PackedSize).packedValue
                }
                // A size transform whose spec function returns a FiniteSpec decides the result. If
                // there is no transform, or it returns null, the branch falls back to
                // AnimationSpecs.springDefault.
                val transform = (second as SizeTransformHolder).sizeTransform.value as SizeTransform?
                if (transform != null) {
                    val spec = transform.sizeAnimationSpec.invoke(PackedSize(initial), PackedSize(target)) as FiniteSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                AnimationSpecs.springDefault(0.0f, null, 7)
            }
            3 -> {
                val index = (selector as Number).toInt()
                (first as FavoritesHandler).invoke((second as List<*>)[index])
            }
            4 -> {
                // This adds the child and marks the group active, then returns a DisposeAction
                // with tag 7 that holds the same group and child.
                val group = first as TransitionGroup
                val child = second as ChildTransition
                group.children.add(child)
                group.isActive.value = true
                DisposeAction(7, group, child)
            }
            5 -> {
                val scope = first as TaskScope
                val transition = second as TransitionTree
                JobLauncher.launch(scope, null, StartMode.UNDISPATCHED, TransitionObserverTask(transition, null), 1)
                EffectResult(1)
            }
            6 -> {
                val tree = first as TransitionTree
                val child = second as TransitionTree
                // Tags 6 and 8 add to one of the tree's lists before returning a DisposeAction.
                // Tag 7 adds nothing and only returns a DisposeAction holding the tree and the
                // animation.
                tree.childTransitions.add(child)
                DisposeAction(8, tree, child)
            }
            7 -> {
                val tree = first as TransitionTree
                val animation = second as DeferredAnimation
                DisposeAction(9, tree, animation)
            }
            8 -> {
                val tree = first as TransitionTree
                val entry = second as AnimationEntry
                tree.animations.add(entry)
                DisposeAction(10, tree, entry)
            }
            9 -> {
                val signal = first as FrameSignal
                val awaiter = second as FrameAwaiter
                // The emptiness check and the reset of pendingCount to 0 run in the same critical
                // section as the removal. Under that lock, no awaiter can be added between the
                // last removal and the reset.
                synchronized(signal.lock) {
                    signal.awaiters.remove(awaiter)
                    if (signal.awaiters.isEmpty()) {
                        signal.pendingCount.set(0)
                    }
                }
                Unit
            }
            10 -> removeAwaiter(selector)
            11 -> markShutDown(selector)
            12 -> {
                (first as ReadRecorder).recordRead(selector)
                val observed = second as ValueSet?
                observed?.add(selector)
                Unit
            }
            13 -> {
                val index = (selector as Number).toInt()
                (first as FavoritesHandler).invoke((second as List<*>)[index])
            }
            14 -> {
                val index = (selector as Number).toInt()
                (first as SelectorLambda).invoke(index, (second as List<*>)[index])
            }
            15 -> {
                val scope = selector as DrawingScope
                // The node's own content is drawn first and the path is drawn over it with the
                // captured brush. Tag 15 takes the path from a PathOutline, while tag 16 uses a
                // DrawPath directly.
                scope.drawContent()
                a_2.l(scope, (first as PathOutline).path, second as FillBrush, 0.0f, null, 60)
                Unit
            }
            16 -> {
                val scope = selector as DrawingScope
                scope.drawContent()
                a_2.l(scope, first as DrawPath, second as FillBrush, 0.0f, null, 60)
                Unit
            }
            17 -> {
                (first as RequestTracker).remove(second as TrackedRequest)
                Unit
            }
            18 -> {
                val index = (selector as Number).toInt()
                (first as FavoritesHandler).invoke((second as List<*>)[index])
            }
            19 -> {
                val index = (selector as Number).toInt()
                (first as FavoritesHandler).invoke((second as List<*>)[index])
            }
            20 -> {
                val index = (selector as Number).toInt()
                (first as FavoritesHandler).invoke((second as List<*>)[index])
            }
            21 -> {
                (first as RequestQueue).pending.remove(second as QueuedRequest)
                Unit
            }
            22 -> {
                val change = selector as PointerChange
                val tracker = first as MotionTracker
                val yTracker = tracker.yTracker
                val xTracker = tracker.xTracker
                // The change is added to the tracker before the velocity is computed, so this last
                // pointer change counts toward the fling velocity.
                InputLayoutUtils.addPointerInputChange(tracker, change)
                val node = second as ScrollNode
                // The single maximum fling velocity from the view settings caps both axes.
                val maxFling = (NodeLocals.currentValueOf(node, CompositionLocals.viewSettings) as ViewSettings)
                    .maximumFlingVelocity()
                val maximumVelocity = VectorMath.pack(maxFling, maxFling)
                // The negated comparisons are true for NaN as well as for values at or below zero.
                // For example, a cap of 0 throws IllegalArgumentException before any velocity is
                // computed.
                if (!(VelocityOps.x(maximumVelocity) > 0.0f) || !(VelocityOps.y(maximumVelocity) > 0.0f)) {
                    Preconditions.throwIllegalArgument(
                        "maximumVelocity should be a positive value. You specified=" + VelocityOps.asString(maximumVelocity)
                    )
                }
                val velocity = VectorMath.pack(
                    xTracker.computeVelocity(VelocityOps.x(maximumVelocity)),
                    yTracker.computeVelocity(VelocityOps.y(maximumVelocity)),
                )
                // Reset both axis trackers
                ArrayHelpers.fillWith(xTracker.samples as Array<Sample?>, null)
                xTracker.index = 0
                ArrayHelpers.fillWith(yTracker.samples as Array<Sample?>, null)
                yTracker.index = 0
                // lastMoveTime is cleared along with the samples, so the next gesture starts with
                // none of this one's history.
                tracker.lastMoveTime = 0L
                // The velocity is computed and the trackers are cleared even when there is no
                // channel; only the send depends on the channel.
                val channel: EventChannel? = node.velocityChannel
                if (channel != null) {
                    val defaultsToken = ScrollDefaults.token
                    // NaN components are sent as zero
                    val finalVelocity = VectorMath.pack(
                        if (VelocityOps.x(velocity).isNaN()) 0.0f else VelocityOps.x(velocity),
                        if (!VelocityOps.y(velocity).isNaN()) VelocityOps.y(velocity) else 0.0f,
                    )
                    // The result of trySend is not checked here.
                    channel.trySend(FlingEvent(finalVelocity))
                }
                Unit
            }
            23 -> {
                val event = selector as DragEvent
                val handler = first as DragHandler
                val logic = second as ScrollingLogic
                val delta = event.delta
                // Keep only the component along the scroll orientation
                val axisDelta = if (logic.orientation == ScrollAxis.Horizontal) {
                    OffsetOps.replaceAxis(delta, 0.0f, 1)
                } else {
                    OffsetOps.replaceAxis(delta, 0.0f, 2)
                }
                // Scrolling is dispatched through the handler's own logic. The captured
                // ScrollingLogic is read only for its orientation.
                val scrolling = handler.logic
                // This is set before the branch below, which passes scrolling.source to the
                // overscroll handler.
                scrolling.source = 1
                val overscroll: OverscrollHandler? = scrolling.overscroll
                // Overscroll receives the delta only when the state can scroll in at least one
                // direction. Otherwise, or when there is no overscroll handler, the delta goes
                // straight to dispatchScroll.
                if (overscroll != null &&
                    (scrolling.scrollableState.canScrollForward() || scrolling.scrollableState.canScrollBackward())
                ) {
                    overscroll.applyToScroll(axisDelta, scrolling.source, scrolling.performScroll)
                } else {
                    ScrollingLogic.dispatchScroll(scrolling, scrolling.scrollScope, axisDelta, 1)
                }
                Unit
            }
            24 -> {
                val accumulator = first as DeltaAccumulator
                // The pending delta is read and zeroed before the callback runs, so a delta added
                // during the callback is kept for the next call. For example, a pending value of
                // 12.5 is passed as 12.5 and leaves 0.
                val delta = accumulator.pendingDelta
                accumulator.pendingDelta = 0.0f
                (second as (Any?) -> Any?).invoke(delta)
                Unit
            }
            25 -> {
                val index = (selector as Number).toInt()
                (first as SelectorLambda).invoke(index, (second as List<*>)[index])
            }
            26 -> {
                val index = (selector as Number).toInt()
                (first as SelectorLambda).invoke(index, (second as List<*>)[index])
            }
            27 -> {
                val index = (selector as Number).toInt()
                (first as SelectorLambda).invoke(index, (second as List<*>)[index])
            }
            28 -> {
                val index = (selector as Number).toInt()
                (first as SelectorLambda).invoke(index, (second as List<*>)[index])
            }

            else -> {
                // Any tag not listed, including negative values and values above 28, lands here
                // and treats the argument as a MotionEvent.
                val event = selector as MotionEvent
                val filter = second as TouchInteropFilter
                // Only ACTION_DOWN (actionMasked 0) sets the dispatcher state from the filter's
                // result: 2 when the filter returns true and 3 when it returns false. Later events
                // are forwarded, and their result is ignored.
                if (event.actionMasked == 0) {
                    val dispatcher = first as TouchDispatcher
                    dispatcher.dispatchState = if (!(filter.onTouchEvent.invoke(event) as Boolean)) 3 else 2
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                Unit
            }
        }
    }
}
