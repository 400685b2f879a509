/*
 * Runs tap-gesture detection on a PointerInputScope as a two-argument suspend lambda. invoke takes
 * the scope and a continuation, builds a fresh copy through create with the scope stored in
 * receiver, and starts it with a successful Unit result. On its first step invokeSuspend wraps the
 * scope, onLoad, onDone and a 0 or 1 flag in a SliderFractionHandler, then passes that handler as
 * the tap callback. The lambda finishes with Unit once detection returns, either directly or on
 * resume at label 1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.screens

import app.ui.home.HomeScreens
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import app.screens.SliderFractionHandler as GestureHandler
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * mode changes only the last argument given to the handler; create turns any mode other than 0
 * into 1, so an instance with mode 5 runs its copy as mode 1.
 */
class FetchCoroutine(
    val onLoad: Function1<*, *>,
    val onDone: Function1<*, *>,
    completion: Continuation<*>,
    val mode: Int
) : SuspendLambda(2, completion as Continuation<Any?>), (Any?, Any?) -> Any? {

    /**
     * Starts at 0 and is set to 1 before detection starts; a resume with any other value throws
     * IllegalStateException.
     */
    var label = 0
    /**
     * Set only by create; invokeSuspend casts it to PointerInputScope at label 0, so an instance
     * must come from create, as invoke does, before it runs.
     */
    var receiver: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (mode) {
            0 -> FetchCoroutine(onLoad, onDone, completion, 0).apply { receiver = value }
            else -> FetchCoroutine(onLoad, onDone, completion, 1).apply { receiver = value }
        }

    /**
     * Each call builds a new instance, so separate detections never share label or receiver.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        when (mode) {
            0 -> (create(p1 as PointerInputScope, p2 as Continuation<*>) as FetchCoroutine).invokeSuspend(Result.success(Unit))
            else -> (create(p1 as PointerInputScope, p2 as Continuation<*>) as FetchCoroutine).invokeSuspend(Result.success(Unit))
        }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (mode) {
            0 -> {
                var cont: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        HomeScreens.throwIfFailure(result)
                        val scope = receiver as PointerInputScope
                        val handler = GestureHandler(scope, onLoad, onDone, 0)
                        // Resume from state 1 once the gesture detection completes
                        label = 1
                        val assembly = tapGestures(scope, handler, this)
                        // When detection did not suspend, control falls out of the when and
                        // returns Unit, the same end as resuming at label 1.
                        if (assembly == cont) return cont
                    }
                    1 -> {
                        HomeScreens.throwIfFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
            else -> {
                var cont: Any? = COROUTINE_SUSPENDED
                when (label) {
                    0 -> {
                        HomeScreens.throwIfFailure(result)
                        val scope = receiver as PointerInputScope
                        val handler = GestureHandler(scope, onLoad, onDone, 1)
                        label = 1
                        val assembly = tapGestures(scope, handler, this)
                        if (assembly == cont) return cont
                    }
                    1 -> {
                        HomeScreens.throwIfFailure(result)
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                }
                return Unit
            }
        }
    }
}

/**
 * [detectTapGestures] with [onTap] on [scope], run as one step of [completion]'s state machine:
 * gives COROUTINE_SUSPENDED, or the result when it did not suspend.
 */
@Suppress("UNCHECKED_CAST")
private fun tapGestures(scope: PointerInputScope, onTap: Function1<*, *>, completion: Continuation<Unit>): Any? =
    suspend { scope.detectTapGestures(onTap = onTap as (Offset) -> Unit) }.startCoroutineUninterceptedOrReturn(completion)
