/*
 * Packs eighteen suspend bodies (cases 0 to 16 plus a default) into one SuspendLambda, picking the
 * body by caseIndex and keeping up to four captured values in firstArg, secondArg, thirdArg and
 * receiver. A caller builds an instance through one of the constructors. invoke then makes a fresh
 * copy through create, which puts the lambda argument in receiver (or firstArg for case 10), and
 * runs invokeSuspend on that copy. invokeSuspend is a resumable state machine: label records where
 * it suspended, and the needed values are written back into the fields before each suspending call
 * so a later resume can read them again. Case 15 builds a case-14 block itself to react to sharing
 * commands.
 */
@file:Suppress("UNCHECKED_CAST")

package androidx.lifecycle

import app.coroutines.SuspendLambdaTask
import app.coroutines.SuspendTaskCoroutine
import app.loading.ContentLambda
import app.loading.InputScope
import app.loading.LoadTask
import app.loading.MotionScale
import app.loading.ProgressLambda
import app.loading.ScopeLambda
import a9.CoroutineSingletons
import aa.MutexImpl
import android.graphics.Rect
import android.view.ScrollCaptureSession
import b1.RunningJob
import b9.SuspendLambda
import app.editor.GestureLambda
import app.editor.PressHandler
import app.editor.ScrollLambda
import c7.NothingValueException
import com.doramasbr.tv.R
import com.melrelin.app.core.data.Novela
import com.melrelin.app.core.data.SeriesHistoryEntry
import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.SwitchingLambda
import legacy.textinput.ContentController
import legacy.textinput.ContentState
import f2.ScrollCaptureHandler
import g1.FocusTarget
import h6.TargetValue
import i1.RectConversions
import app.nav.NavGraphLambda
import i9.ComposableAction
import i9.ComposableFunction1
import i9.ComposableFunction2
import app.ui.effects.StateSetter
import k2.GestureScopes
import kotlin.jvm.internal.d0_2
import app.ui.home.HomeScreens
import app.player.ActionLambda
import app.screens.DetailViewModel
import p.AnimateToLambda
import p.AnimatedValue
import p.AnimationSpec
import p.Animations
import p.FirstMatchLambda
import p.MutatorSupport
import p.ScrollTarget
import p.TransitionAnimation
import p.TransitionAnimator
import app.state.CounterState
import app.state.MutableState
import app.state.SkipLambda
import app.state.SnapshotEffects
import q.Priority
import ra.HttpError
import s.DragDetectLambda
import s.DragEnd
import s.DragEvent
import s.DragStart
import s.GestureNode
import s.PressGestureScope
import s.TapGestures
import s.VelocitySource
import app.novelas.NovelasPlayerViewModel
import s9.CoroutineScope
import s9.Coroutines
import t1.PointerInputScope
import u2.PixelRect
import u9.OverflowPolicy
import v8.ResultFailure
import v8.VoidResult
import v9.CommandLambda
import v9.FilteredFlow
import v9.Flow
import v9.FlowCollector
import v9.FlowOps
import v9.PositiveCountLambda
import v9.SharedFlowSink
import v9.SharingCommand
import v9.SharingStarted
import v9.SharingStartedDefaults
import v9.StateFlowCell
import v9.SuspendCollector
import app.shorts.ErrorState
import app.shorts.LoadedState
import app.shorts.ShortsDetailViewModel
import w9.NoOpCollector
import w9.SharedFlowBase
import w9.TransformFlow
import x9.ContextScope
import x9.MainDispatcherHolder
import z8.Continuation
import z8.EmptyContext
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer

/**
 * Suspend block shared by several coroutine lambdas; [caseIndex] selects the body that runs.
 */
class b0_2(
    @JvmField var firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    completion: Continuation<Any?>?,
    @JvmField val caseIndex: Int
) : SuspendLambda(2, completion), ComposableFunction2<Any?, Any?, Any?> {

    /**
     * Resume point of the state machine. It is 0 on the first run and is set to the next value
     * just before each suspending call. Any value a case does not expect makes that case throw
     * IllegalStateException.
     */
    @JvmField
    var label: Int = 0

    /** Lambda receiver, or the extra captured value of the blocks that capture four values. */
    @JvmField
    var receiver: Any? = null

    /**
     * Case 0 puts the task in secondArg and the mutex in thirdArg, which leaves firstArg free to
     * hold the task while the lock is awaited.
     */
    constructor(mutex: MutexImpl, task: SuspendLambdaTask, completion: Continuation<Any?>?) :
        this(null, task, mutex, completion, 0)

    /**
     * Case 1 puts the task in firstArg and the two values passed on to LoadTask in secondArg and
     * thirdArg. The coroutine scope arrives later as receiver through create.
     */
    constructor(lifecycle: j0, state: o_2, task: SuspendLambdaTask, completion: Continuation<Any?>?) :
        this(task, lifecycle, state, completion, 1)

    /**
     * Case 2: firstArg builds a run's value from the scope, secondArg holds the current run, and
     * thirdArg is the block applied to that value.
     */
    constructor(
        factory: ComposableFunction1<Any?, Any?>,
        reference: AtomicReference<Any?>,
        block: ComposableFunction2<Any?, Any?, Any?>,
        completion: Continuation<Any?>?
    ) : this(factory, reference, block, completion, 2)

    /**
     * Used by cases 5, 8 and 9, which need a fourth captured value in receiver besides the three
     * args.
     */
    constructor(
        receiver: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(first, second, third, completion, caseIndex) {
        this.receiver = receiver
    }

    /**
     * Leaves firstArg null. Case 10 fills it with the scope in create, and case 16 only writes it.
     */
    constructor(second: Any?, third: Any?, completion: Continuation<Any?>?, caseIndex: Int) :
        this(null, second, third, completion, caseIndex)

    /**
     * Case 14 stores the sink as SharedFlowBase, so the cast throws unless the sink is that type
     * at runtime. The SharingCommand reaches receiver through create.
     */
    constructor(upstream: Flow<Any?>, sink: SharedFlowSink<Any?>, value: Any?, completion: Continuation<Any?>?) :
        this(upstream, sink as SharedFlowBase, value, completion, 14)

    /**
     * Case 15 keeps the SharingStarted policy in receiver, so create copies it from this instead
     * of taking the create argument.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<Any?>,
        sink: SharedFlowSink<Any?>,
        value: Any?,
        completion: Continuation<Any?>?
    ) : this(upstream, sink as SharedFlowBase, value, completion, 15) {
        this.receiver = started
    }

    /**
     * Returns a new instance carrying the same captured values, so each invocation gets its own
     * label and fields. value is the lambda argument; it lands in the slot the chosen case reads,
     * or is dropped by the cases that take no argument.
     */
    override fun create(value: Any?, completion: Continuation<*>?): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>?
        when (caseIndex) {
            // Case 0 ignores value and rebuilds with the mutex and task in the same slots.
            0 -> return b0_2(thirdArg as MutexImpl, secondArg as SuspendLambdaTask, continuation)
            1 -> {
                val block = b0_2(secondArg as j0, thirdArg as o_2, firstArg as SuspendLambdaTask, continuation)
                block.receiver = value
                return block
            }
            2 -> {
                val block = b0_2(
                    firstArg as ComposableFunction1<Any?, Any?>,
                    secondArg as AtomicReference<Any?>,
                    thirdArg as ComposableFunction2<Any?, Any?, Any?>,
                    continuation
                )
                block.receiver = value
                return block
            }
            // These cases read their fourth value from receiver, so value is ignored and receiver
            // is copied over.
            5, 8, 9 -> return b0_2(receiver, firstArg, secondArg, thirdArg, continuation, caseIndex)
            10 -> {
                // Case 10 keeps its scope in firstArg, because receiver holds its d0_2 instance
                // across suspensions.
                val block = b0_2(secondArg, thirdArg, continuation, 10)
                block.firstArg = value
                return block
            }
            14 -> {
                val block = b0_2(firstArg as Flow<Any?>, secondArg as SharedFlowSink<Any?>, thirdArg, continuation)
                block.receiver = value
                return block
            }
            // The policy comes from this.receiver, and value is discarded.
            15 -> return b0_2(
                receiver as SharingStarted,
                firstArg as Flow<Any?>,
                secondArg as SharedFlowSink<Any?>,
                thirdArg,
                continuation
            )
            // Case 16 ignores value; its view model and id are already in secondArg and thirdArg.
            16 -> return b0_2(secondArg, thirdArg, continuation, 16)
            3, 4, 6, 7, 11, 12, 13 -> {
                val block = b0_2(firstArg, secondArg, thirdArg, continuation, caseIndex)
                block.receiver = value
                return block
            }
            else -> {
                // Any caseIndex not listed above is normalised to 17, which runs the default focus
                // body.
                val block = b0_2(firstArg, secondArg, thirdArg, continuation, 17)
                block.receiver = value
                return block
            }
        }
    }

    /**
     * Builds a fresh instance for p1 and runs its first step with VoidResult as the initial
     * result. p2 must be the caller's continuation.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>?) as b0_2).invokeSuspend(VoidResult.INSTANCE)
        // These two blocks never complete normally.
        return when (caseIndex) {
            4, 10 -> CoroutineSingletons.COROUTINE_SUSPENDED
            else -> outcome
        }
    }

    /**
     * Each case begins at label 0 and passes the incoming result through HomeScreens.checkResult.
     * It then stores what it will need into fields, sets label and returns COROUTINE_SUSPENDED
     * when a callee suspends. The next call, carrying the callee's result, jumps to the matching
     * label.
     */
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val done = VoidResult.INSTANCE
        when (caseIndex) {
            // Case 0 holds the mutex while the task runs inside a coroutineScope. Label 1 means
            // the lock was being awaited, and label 2 means the task suspended while the lock was
            // held. Once the lock is acquired, it is released on every exit: normal completion, an
            // exception from the scope, or a failed result delivered on resume.
            0 -> {
                val mutex: MutexImpl
                // Resumed after the task suspended. The lock is still held here, so a failed
                // result must release it before rethrowing.
                if (label == 2) {
                    mutex = receiver as MutexImpl
                    try {
                        HomeScreens.checkResult(result)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                } else {
                    val task: SuspendLambdaTask
                    when (label) {
                        0 -> {
                            HomeScreens.checkResult(result)
                            val lock = thirdArg as MutexImpl
                            task = secondArg as SuspendLambdaTask
                            // Both fields are stored before lock() so they survive if the lock
                            // suspends and the block resumes at label 1.
                            receiver = lock
                            firstArg = task
                            label = 1
                            if (lock.lock(this) === suspended) return suspended
                            mutex = lock
                        }
                        1 -> {
                            task = firstArg as SuspendLambdaTask
                            mutex = receiver as MutexImpl
                            HomeScreens.checkResult(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    val outcome = try {
                        // firstArg is cleared because the task is not read again after this point.
                        val block = SuspendTaskCoroutine(task, null, 4)
                        receiver = mutex
                        firstArg = null
                        label = 2
                        Coroutines.coroutineScope(block, this)
                    } catch (e: Throwable) {
                        mutex.unlock(null)
                        throw e
                    }
                    if (outcome === suspended) return suspended
                }
                mutex.unlock(null)
                return done
            }
            // Case 1 switches to the main dispatcher's immediate variant and runs LoadTask with
            // the two captured values, the scope and the task. It finishes once that call
            // completes.
            1 -> {
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val scope = receiver as CoroutineScope
                        val dispatcher = MainDispatcherHolder.dispatcher.immediate
                        val lifecycle = secondArg as j0
                        val state = thirdArg as o_2
                        val task = firstArg as SuspendLambdaTask
                        val block = LoadTask(lifecycle, state, scope, task, null, 1)
                        label = 1
                        if (Coroutines.withContext(block, dispatcher, this) === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
            // Case 2: a new run swaps itself into reference, cancels the previous run's job and
            // waits for it, then invokes the block with its own value and returns the block's
            // result.
            2 -> {
                val reference = secondArg as AtomicReference<Any?>
                val running: RunningJob
                val outcome: Any?
                if (label == 2) {
                    running = receiver as RunningJob
                    try {
                        HomeScreens.checkResult(result)
                    } catch (e: Throwable) {
                        // Clears the reference only if it still points at this run. The loop
                        // retries compareAndSet while reference still holds running and stops once
                        // it is cleared or a newer run has replaced it, so a newer run is never
                        // removed.
                        while (!reference.compareAndSet(running, null) && reference.get() === running) {
                        }
                        throw e
                    }
                    outcome = result
                } else {
                    when (label) {
                        0 -> {
                            HomeScreens.checkResult(result)
                            val scope = receiver as CoroutineScope
                            // The calling scope's job is stored in the run so that a later run can
                            // cancel and join this one.
                            val job = Coroutines.job(scope.coroutineContext)
                            val value = (firstArg as ComposableFunction1<Any?, Any?>).invoke(scope)
                            running = RunningJob(job, value)
                            val previous = reference.getAndSet(running) as RunningJob?
                            if (previous != null) {
                                val previousJob = previous.job
                                // Saved so the resume at label 1 still knows which run this is.
                                receiver = running
                                label = 1
                                // Cancel the previous run and wait for it before starting this one.
                                previousJob.cancel(null)
                                if (previousJob.join(this) === suspended) return suspended
                            }
                        }
                        1 -> {
                            running = receiver as RunningJob
                            HomeScreens.checkResult(result)
                        }
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Setting label 2 before the call means a suspended block resumes through the
                    // first branch, which handles both the result and the cleanup.
                    outcome = try {
                        val block = thirdArg as ComposableFunction2<Any?, Any?, Any?>
                        val value = running.value
                        receiver = running
                        label = 2
                        val invoked = block.invoke(value, this)
                        if (invoked === suspended) return suspended
                        invoked
                    } catch (e: Throwable) {
                        while (!reference.compareAndSet(running, null) && reference.get() === running) {
                        }
                        throw e
                    }
                }
                // Reached on normal completion from either path.
                while (!reference.compareAndSet(running, null) && reference.get() === running) {
                }
                return outcome
            }
            // Case 3 runs press detection inside a coroutineScope on the pointer input scope. It
            // uses a PressHandler tied to the second captured state and a ContentLambda tied to
            // the third.
            3 -> {
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val scope = receiver as PointerInputScope
                        val contextScope = firstArg as ContextScope
                        val pressed = secondArg as MutableState<Any?>
                        val onPress = PressHandler(contextScope, pressed, null)
                        val content = ContentLambda(thirdArg as MutableState<Any?>, 4)
                        label = 1
                        val pressScope = PressGestureScope(scope)
                        val outcome = Coroutines.coroutineScope(GestureLambda(scope, onPress, content, pressScope, null), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
            // Case 4 runs gesture handling on the InputScope with the event callback, controller
            // and state. If that scope ever returns, the body throws NothingValueException instead
            // of returning.
            4 -> {
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val scope = receiver as InputScope
                        val onEvent = firstArg as ComposableFunction1<Any?, Any?>
                        val controller = secondArg as ContentController
                        val state = thirdArg as ContentState
                        val block = GestureLambda(scope, onEvent, controller, state, null, 2)
                        label = 1
                        if (Coroutines.coroutineScope(block, this) === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw NothingValueException()
            }
            // Case 5 converts the capture Rect into a PixelRect and asks the handler for an image
            // of that area. It then passes the PixelRect returned, converted back to a Rect, to
            // the Consumer. For example, Rect(0, 0, 100, 200) goes out as PixelRect(0, 0, 100,
            // 200).
            5 -> {
                val outcome: Any?
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val handler = receiver as ScrollCaptureHandler
                        val session = firstArg as ScrollCaptureSession
                        val rect = secondArg as Rect
                        val captureArea = PixelRect(rect.left, rect.top, rect.right, rect.bottom)
                        label = 1
                        outcome = ScrollCaptureHandler.requestImage(handler, session, captureArea, this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        HomeScreens.checkResult(result)
                        outcome = result
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                (thirdArg as Consumer<Any?>).accept(RectConversions.toAndroidRect(outcome as PixelRect))
                return done
            }
            // Case 6: if the animator's current target differs from target, it animates there
            // under the animator's mutex, or returns at once when the animator has no animation.
            // If the target already matches, it animates the fraction down to 0 with a tween whose
            // length scales with the current fraction.
            6 -> {
                val target = secondArg as TargetValue
                val animator = firstArg as TransitionAnimator
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val scope = receiver as CoroutineScope
                        val currentTarget = animator.targetState
                        val fraction = animator.fraction
                        if (currentTarget.value != target) {
                            // label is set to 1 before mutate so the resume lands in the shared 1,
                            // 2 branch.
                            label = 1
                            val animation = animator.animation
                            if (animation != null &&
                                MutatorSupport.mutate(animator.mutex, AnimateToLambda(animation, animator, target, null), this) === suspended
                            ) {
                                return suspended
                            }
                            return done
                        }
                        // durationNanos is converted to milliseconds. For example, 300000000 ns
                        // gives 300 ms, and with a fraction of 0.5 the tween lasts 150 ms and runs
                        // from 0.5 to 0.
                        val durationMillis = ((thirdArg as TransitionAnimation).durationNanos.value as Number).toLong() / 1000000
                        val start = fraction.floatValue
                        val spec = Animations.tween((fraction.floatValue * durationMillis).toInt(), 0, null, 6)
                        val onFrame = ProgressLambda(scope, animator, target, 4)
                        label = 2
                        if (Animations.animate(start, 0.0f, spec, onFrame, this, 4) !== suspended) return done
                        return suspended
                    }
                    1, 2 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
            // Case 7 detects taps on the pointer input scope. It uses NavGraphLambda built from
            // both actions and the pressed state, plus a StateSetter over that same state.
            7 -> {
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val scope = receiver as PointerInputScope
                        val firstAction = firstArg as ComposableAction<Any?>
                        val secondAction = secondArg as ComposableAction<Any?>
                        val pressed = thirdArg as MutableState<Any?>
                        val gestureHandler = NavGraphLambda(scope, firstAction, secondAction, pressed)
                        val stateReset = StateSetter(pressed, 1)
                        label = 1
                        if (TapGestures.detect(scope, gestureHandler, stateReset, this, 6) === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
            // Case 8 records a SeriesHistoryEntry in the view model's history. The entry uses the
            // literal type "dorama", the view model's title and poster, and the three captured
            // strings.
            8 -> {
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val viewModel = receiver as DetailViewModel
                        val history = viewModel.seriesHistory
                        val entry = SeriesHistoryEntry(
                            firstArg as String,
                            "dorama",
                            viewModel.title,
                            viewModel.poster,
                            secondArg as String,
                            thirdArg as String
                        )
                        label = 1
                        if (history.record(entry, this) === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
            // Case 9 animates toward receiver with the spec held in secondArg, then calls the
            // optional callback in thirdArg with the value reached. If receiver already equals the
            // target state, the case returns at once and the callback is not called.
            9 -> {
                val animated = firstArg as AnimatedValue
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        if (receiver == animated.targetState.value) return done
                        val spec = (secondArg as MutableState<Any?>).value as AnimationSpec
                        label = 1
                        if (AnimatedValue.animateTo(animated, receiver, spec, null, this, 12) === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The callback is read only after the animation, so whatever the state holds at
                // that moment is what gets called.
                val onFinished = (thirdArg as MutableState<Any?>).value as ComposableFunction1<Any?, Any?>?
                onFinished?.invoke(animated.currentValue())
                return done
            }
            // Case 10 is a per-frame loop that keeps the scope in firstArg and a d0_2 instance in
            // receiver across suspensions. That instance's field c starts at 1.0f. After each
            // frame, if c is 0.0f, the loop waits for the first matching value of a snapshot flow
            // before asking for the next frame. The loop only leaves by suspending, so every
            // resume re-enters at label 1 or 2.
            10 -> {
                val scope: CoroutineScope
                val progress: d0_2
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        scope = firstArg as CoroutineScope
                        progress = d0_2()
                        progress.c = 1.0f
                    }
                    1 -> {
                        progress = receiver as d0_2
                        scope = firstArg as CoroutineScope
                        HomeScreens.checkResult(result)
                        // The frame has just run at this point, so c is checked again here with
                        // the same wait as in the loop body before looping.
                        if (progress.c == 0.0f) {
                            val flow = SnapshotEffects.snapshotFlow(ScopeLambda(scope, 21))
                            firstArg = scope
                            receiver = progress
                            label = 2
                            if (FlowOps.first(flow, FirstMatchLambda(2, null), this) === suspended) return suspended
                        }
                    }
                    2 -> {
                        progress = receiver as d0_2
                        scope = firstArg as CoroutineScope
                        HomeScreens.checkResult(result)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Runs once per frame until cancelled; pauses while the progress is zero.
                while (true) {
                    // A new frame callback is made on each pass. The fields and label are set
                    // before withFrameNanos so the resume at label 1 can restore the scope and
                    // d0_2 instance.
                    val frame = ScrollLambda(secondArg as MutableState<Any?>, thirdArg as ScrollTarget, progress, scope, 4)
                    firstArg = scope
                    receiver = progress
                    label = 1
                    if (context.get(MotionScale.Key) != null) {
                        throw ClassCastException()
                    }
                    if (SnapshotEffects.frameClock(context).withFrameNanos(frame, this) === suspended) {
                        break
                    }
                    if (progress.c == 0.0f) {
                        val flow = SnapshotEffects.snapshotFlow(ScopeLambda(scope, 21))
                        firstArg = scope
                        receiver = progress
                        label = 2
                        if (FlowOps.first(flow, FirstMatchLambda(2, null), this) === suspended) {
                            break
                        }
                    }
                }
                return suspended
            }
            // Case 11 marks the node active and scrolls at default priority with a GestureLambda
            // built from the velocity source, node, drag event and calling job. On every outcome
            // (completion, cancellation or failure) it then sets isActive and isPending to false
            // and finishes the tracker. finish receives the exception only on cancellation and
            // null otherwise.
            11 -> {
                val node = firstArg as GestureNode
                val tracker = node.tracker
                val state = label
                if (state != 0 && state != 1) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val job = if (state == 0) {
                    HomeScreens.checkResult(result)
                    // The job is captured only on the first run, since only that run builds the
                    // scroll block.
                    Coroutines.job((receiver as CoroutineScope).coroutineContext)
                } else {
                    null
                }
                try {
                    if (state == 1) {
                        HomeScreens.checkResult(result)
                    } else {
                        node.isActive = true
                        val scrollable = node.scrollable
                        val priority = Priority.Default
                        val block = GestureLambda(secondArg as VelocitySource, node, thirdArg as DragEvent, job, null, 6)
                        label = 1
                        if (scrollable.scroll(priority, block, this) === suspended) return suspended
                    }
                    // The tracker is completed only on a normal return, before finish is called
                    // below.
                    tracker.complete()
                } catch (e: CancellationException) {
                    node.isActive = false
                    tracker.finish(e)
                    node.isPending = false
                    throw e
                } catch (e: Throwable) {
                    node.isActive = false
                    tracker.finish(null)
                    node.isPending = false
                    throw e
                }
                node.isActive = false
                tracker.finish(null)
                node.isPending = false
                return done
            }
            // Case 12 loads the novela by id and keeps any thrown error as a failure value. A
            // failure or a null result ends the block without recording anything. Otherwise it
            // records a SeriesHistoryEntry with type "novelashort", the novela's title, its poster
            // URL, the captured third string and the literal "Completo".
            12 -> {
                val novelaId = secondArg as String
                val viewModel = firstArg as NovelasPlayerViewModel
                val novelas = viewModel.novelas
                val loaded: Any? = when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        try {
                            label = 1
                            val fetched = novelas.novela(novelaId, this)
                            if (fetched === suspended) return suspended
                            fetched as Novela?
                        } catch (e: Throwable) {
                            // The error is kept as a value so the check below drops it instead of
                            // rethrowing.
                            HomeScreens.failureOf(e)
                        }
                    }
                    1 -> try {
                        HomeScreens.checkResult(result)
                        result as Novela?
                    } catch (e: Throwable) {
                        HomeScreens.failureOf(e)
                    }
                    2 -> {
                        HomeScreens.checkResult(result)
                        return done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A ResultFailure and null both stop here; only a loaded Novela goes on to be
                // recorded.
                val novela = (if (loaded !is ResultFailure) loaded else null) as Novela? ?: return done
                val history = viewModel.seriesHistory
                val title = novela.title
                val poster = novelas.posterUrl(novela.posterPath)
                val entry = SeriesHistoryEntry(novelaId, "novelashort", title, poster, thirdArg as String, "Completo")
                // Label 2 marks the history write, whose resume returns done.
                label = 2
                if (history.record(entry, this) !== suspended) return done
                return suspended
            }
            // Case 13 waits for drag gestures. A fresh d0_2 instance is shared by the start
            // callback and the drag callback, and the drag callback also gets both actions and the
            // counter state.
            13 -> {
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val scope = receiver as PointerInputScope
                        val accumulated = d0_2()
                        val onStart = SwitchingLambda(accumulated, 4)
                        val onDrag = ActionLambda(
                            accumulated,
                            firstArg as ComposableAction<Any?>,
                            secondArg as ComposableAction<Any?>,
                            thirdArg as CounterState
                        )
                        label = 1
                        val outcome = GestureScopes.awaitGestures(
                            scope,
                            DragDetectLambda(DragStart.INSTANCE, onDrag, onStart, DragEnd.INSTANCE, null, 1),
                            this
                        )
                        if (outcome === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
            // Case 14 handles one sharing command by its ordinal. Ordinal 0 collects the upstream
            // into the shared flow. Ordinal 2 resets the replay cache when thirdArg is NO_VALUE
            // and otherwise emits thirdArg. Any other ordinal does nothing.
            14 -> {
                val sharedFlow = secondArg as SharedFlowBase
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val ordinal = (receiver as SharingCommand).ordinal
                        if (ordinal != 0) {
                            if (ordinal == 2) {
                                // thirdArg is the value held for the flow; NO_VALUE means there is
                                // none, so the cache is emptied instead.
                                if (thirdArg === FlowOps.NO_VALUE) {
                                    (sharedFlow as SharedFlowSink<Any?>).resetReplayCache()
                                } else {
                                    (sharedFlow as SharedFlowSink<Any?>).tryEmit(thirdArg)
                                }
                            }
                        } else {
                            val upstream = firstArg as Flow<Any?>
                            label = 1
                            if (upstream.collect(sharedFlow as FlowCollector<Any?>, this) === suspended) return suspended
                        }
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return done
            }
            // Case 15 shares the upstream into the shared flow according to the policy in
            // receiver. EAGERLY collects at once (label 1). LAZILY waits for a positive
            // subscription count and then collects (labels 2 and 3). Any other policy turns
            // subscription counts into commands and hands each distinct command to a case-14 block
            // (label 4).
            15 -> {
                val upstream = firstArg as Flow<Any?>
                val sharedFlow = secondArg as SharedFlowBase
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        val started = receiver as SharingStarted
                        if (started === SharingStartedDefaults.EAGERLY) {
                            label = 1
                            if (upstream.collect(sharedFlow as FlowCollector<Any?>, this) === suspended) return suspended
                            return done
                        }
                        if (started !== SharingStartedDefaults.LAZILY) {
                            val subscriptions = sharedFlow.subscriptionCount()
                            val commands = CommandLambda(started, null)
                            val overflow = OverflowPolicy.SUSPEND
                            val emptyContext = EmptyContext.INSTANCE
                            // Commands come from the subscription count flow through the policy's
                            // command lambda, and are then filtered by SkipLambda and passed
                            // through distinct.
                            val commandFlow = TransformFlow(commands, subscriptions, emptyContext, -2, overflow)
                            val skipInitial = SkipLambda(2, null, 1)
                            val distinctCommands = FlowOps.distinct(FlowOps.distinct(FilteredFlow(commandFlow, skipInitial, 2)))
                            // This block gets a null completion. SuspendCollector invokes it with
                            // each command, and create then puts that command in receiver.
                            val onCommand = b0_2(upstream, sharedFlow as SharedFlowSink<Any?>, thirdArg, null)
                            label = 4
                            val collector = SuspendCollector(onCommand, null)
                            // The combined pipeline is collected into NoOpCollector. Label 4 makes
                            // its resume return done.
                            val outcome = FlowOps.buffered(TransformFlow(collector, distinctCommands, emptyContext, -2, overflow), 0)
                                .collect(NoOpCollector.INSTANCE, this)
                            if (outcome === suspended) return suspended
                            return done
                        }
                        val subscriptions = sharedFlow.subscriptionCount()
                        val hasSubscribers = PositiveCountLambda(2, null)
                        label = 2
                        if (FlowOps.first(subscriptions, hasSubscribers, this) === suspended) return suspended
                    }
                    1 -> {
                        HomeScreens.checkResult(result)
                        return done
                    }
                    // After the first positive subscription count, this falls through to collect
                    // the upstream.
                    2 -> HomeScreens.checkResult(result)
                    3, 4 -> {
                        HomeScreens.checkResult(result)
                        return done
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Label 3 marks this collect, whose resume returns done.
                label = 3
                if (upstream.collect(sharedFlow as FlowCollector<Any?>, this) !== suspended) return done
                return suspended
            }
            // Case 16 fetches the short detail for the id in thirdArg and stores a LoadedState or
            // ErrorState in the view model's state. HttpError code 429 maps to the too-many
            // string, and every other HTTP code, 404 included, maps to the generic string. Any
            // other Exception also gives the generic string.
            16 -> {
                val viewModel = secondArg as ShortsDetailViewModel
                val resumed = when (label) {
                    0 -> false
                    1 -> true
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val state: StateFlowCell
                if (resumed) {
                    state = receiver as StateFlowCell
                } else {
                    HomeScreens.checkResult(result)
                    state = viewModel.state
                }
                val newState: Any = try {
                    val fetched: Any?
                    if (resumed) {
                        HomeScreens.checkResult(result)
                        fetched = result
                    } else {
                        val repository = viewModel.curtas
                        // The state cell is saved before the fetch so that the resume at label 1
                        // writes to the same cell.
                        receiver = state
                        firstArg = state
                        label = 1
                        fetched = repository.detail(thirdArg as String, this)
                        if (fetched === suspended) return suspended
                    }
                    LoadedState(fetched as ShortDetail)
                } catch (e: HttpError) {
                    val code = e.code
                    if (code == 404) {
                        ErrorState(viewModel.context().getString(R.string.error_generic))
                    } else {
                        val message = if (code == 429) R.string.error_too_many else R.string.error_generic
                        ErrorState(viewModel.context().getString(message))
                    }
                } catch (e: Exception) {
                    ErrorState(viewModel.context().getString(R.string.error_generic))
                }
                // Only reached after the outcome is mapped to a state, so both success and handled
                // errors end up in the cell.
                state.updateState(null, newState)
                return done
            }
            else -> {
                // Default case: after a 300 ms delay, requests focus on primary when usePrimary
                // holds true and on fallback otherwise. Any throwable from the request is turned
                // into a failure value and dropped, so the block still returns done.
                when (label) {
                    0 -> {
                        HomeScreens.checkResult(result)
                        label = 1
                        if (Coroutines.delay(300L, this) === suspended) return suspended
                    }
                    1 -> HomeScreens.checkResult(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val primary = firstArg as FocusTarget
                val fallback = secondArg as FocusTarget
                val usePrimary = thirdArg as MutableState<Any?>
                try {
                    if (usePrimary.value as Boolean) {
                        primary.requestFocus()
                    } else {
                        fallback.requestFocus()
                    }
                } catch (e: Throwable) {
                    HomeScreens.failureOf(e)
                }
                return done
            }
        }
    }
}
