/*
 * Runs one of five small coroutine bodies, chosen by kind, as a suspend lambda that launch can
 * take. A builder calls invoke, which calls create to copy the captured subject, primary and
 * secondary values into a fresh instance, then runs invokeSuspend once on that copy. No body
 * suspends. Kind 0 starts a gesture loop and returns its Job. Kinds 2 and 3 start work in a view
 * model's scope. Kinds 1 and 4 update navigation or selection state directly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.editor

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.foundation.text.detectDownAndDragGesturesWithObserver
import androidx.lifecycle.viewModelScope
import app.shorts.CurtasUiState
import app.curtas.CurtasViewModel
import app.shorts.Genre
import app.screens.DetailViewModel
import app.screens.DoramaPlayerUiState
import androidx.navigation.NavBackStackEntry
import app.novelas.NovelasPlayerUiState
import app.novelas.NovelasPlayerViewModel
import app.state.EntryList
import androidx.navigation.compose.DialogNavigator
import app.coroutines.SuspendTaskCoroutine
import app.tasks.ResumeJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Arity 2 covers the receiver plus the continuation. The captured values change type with kind, so
 * a mismatched set fails with a ClassCastException when the body runs. create carries the kind
 * into each copy, and any kind other than 0 to 3 becomes 4.
 */
internal class BackgroundJob(
    subject: Any?,
    val primary: Any?,
    val secondary: Any?,
    completion: Continuation<Any?>?,
    val kind: Int,
) : SuspendLambda(2, completion), (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * It is mutable because kind 0 fills it after construction with the CoroutineScope that create
     * receives.
     */
    var subject: Any? = subject

    /**
     * This is the kind 0 form: subject starts null, and create sets it before the body runs.
     */
    constructor(
        pointerScope: PointerInputScope?,
        observer: TextDragObserver?,
        completion: Continuation<Any?>?,
    ) : this(null, pointerScope, observer, completion, 0)

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (kind) {
            // Only kind 0 keeps the incoming value, which is the scope its body launches into. The
            // other kinds ignore it and copy their captured values as they are.
            0 -> BackgroundJob((primary as PointerInputScope?), (secondary as TextDragObserver?), continuation)
                .also { it.subject = value }

            1 -> BackgroundJob((subject as MutableState<*>?), (primary as DialogNavigator?), (secondary as EntryList?), continuation, 1)
            2 -> BackgroundJob((subject as DetailViewModel?), (primary as String?), (secondary as String?), continuation, 2)
            3 -> BackgroundJob((subject as NovelasPlayerViewModel?), (primary as String?), (secondary as String?), continuation, 3)
            else -> BackgroundJob((subject as String?), (primary as CurtasViewModel?), (secondary as MutableState<*>?), continuation, 4)
        } as Continuation<Unit>
    }

    /**
     * Each call makes a fresh copy, so one instance can be started more than once without sharing
     * its scope field.
     */
    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>,
    ): Any? {
        val job = create(scope, completion) as BackgroundJob
        // Kind 0 hands back the launched Job as the lambda's result; every other kind yields Unit.
        if (kind == 0) {
            return job.invokeSuspend(Result.success(Unit))
        }
        job.invokeSuspend(Result.success(Unit))
        return Unit
    }

    /**
     * The incoming result is never read, since no body resumes after a suspension.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (kind) {
            0 -> {
                // The UNDISPATCHED start makes the detection loop run on the caller's thread until
                // its first suspension, so it is already listening when this body returns. A null
                // pointer scope or observer fails inside the launched coroutine.
                val scope = subject as CoroutineScope
                val pointerScope = primary as PointerInputScope?
                val observer = secondary as TextDragObserver?
                // The press loop and the drag loop, both in foundation's own form.
                return scope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                ) { pointerScope!!.detectDownAndDragGesturesWithObserver(observer!!) }
            }

            1 -> {
                val tabs = primary as DialogNavigator
                val shown = secondary as EntryList
                // This completes the transition of each entry in the state's set that is in
                // neither the navigator's back stack nor shown. For a set {A, B}, back stack [A]
                // and an empty shown, only B is completed.
                for (next in (subject as MutableState<*>).value as Set<NavBackStackEntry>) {
                    if (!(tabs.backStack.value as List<*>).contains(next) && !shown.contains(next)) {
                        tabs.onTransitionComplete(next)
                    }
                }
                return Unit
            }

            2 -> {
                val viewModel = subject as DetailViewModel
                // The flag guards against a second start: once it is set, later calls do nothing,
                // and nothing here clears it.
                if (!viewModel.seekPending) {
                    viewModel.seekPending = true
                    viewModel.episodeId = (primary as String)
                    // A blank second argument is stored as null, so "  " and null give the same
                    // seriesUrl.
                    val s = secondary as String?
                    viewModel.seriesUrl = s?.takeIf { r -> !r.isBlank() }
                    // The default UI state is written before ResumeJob is launched.
                    viewModel.uiState.value = DoramaPlayerUiState()
                    viewModel.viewModelScope.launch(
                        block = ResumeJob(viewModel, (primary as String)),
                    )
                }
                return Unit
            }

            3 -> {
                val viewModel = subject as NovelasPlayerViewModel
                val episodeId = primary as String
                // This is the same single-start guard as kind 2, keyed on playing.
                if (!viewModel.playing) {
                    viewModel.playing = true
                    viewModel.currentEpisodeId = episodeId
                    viewModel.uiState.value = NovelasPlayerUiState()
                    // History is recorded in its own coroutine, and only for a non-blank saved
                    // value. It and the task launched next run independently, with no order
                    // between them.
                    val s = secondary as String?
                    s?.takeIf { o -> !o.isBlank() }?.let { saved ->
                        viewModel.viewModelScope.launch {
                            viewModel.recordHistory(saved, episodeId)
                        }
                    }
                    viewModel.viewModelScope.launch {
                        SuspendTaskCoroutine(viewModel, episodeId, 26).invoke(this)
                    }
                }
                return Unit
            }

            else -> {
                // This selects the first Genre card whose genre equals the non-blank category; for
                // cards [X, Genre("drama")] and "drama" it selects index 1. The emptiness check
                // reads the passed-in state, while the search reads the view model's own uiState.
                // When no card matches, the index is -1 and the let block returns without
                // selecting.
                val it = subject as String?
                if (it != null) {
                    it.takeIf { i ->
                        !i.isBlank()
                    }?.let { cat ->
                        if (((secondary as MutableState<*>).value as CurtasUiState).cards.isNotEmpty()) {
                            val viewModel = primary as CurtasViewModel
                            viewModel.selectIndex(
                                viewModel
                                    .uiState
                                    .value
                                    .cards
                                    .indexOfFirst { item ->
                                        (item as? Genre)?.genre == cat
                                    }.takeIf { idx -> idx >= 0 }
                                    ?: return@let,
                            )
                        }
                    }
                }
                return Unit
            }
        }
    }
}
