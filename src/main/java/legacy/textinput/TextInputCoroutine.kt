/*
 * Holds the bodies of many launched coroutines in one class, with kind choosing which body runs.
 * create copies first and second into a fresh instance of the same kind, and invoke runs that
 * instance's invokeSuspend once. Kinds 0 through 12 each have their own branch, and any other
 * value falls into the last one. The bodies swap a job held in a shared slot, start or reset
 * searches and store loads on view models by retrying atomic state updates, forward strings to
 * callbacks, or run one blocking call tied to the cancellation of its parent job.
 */
package legacy.textinput

import androidx.lifecycle.j0

import browse.BrowseActions
import browse.BrowseSearchTask
import browse.BrowseViewModel

import com.melrelin.app.core.data.DataProvider
import com.melrelin.app.core.data.StoreKind

import discover.DiscoverViewModel

import explore.ExploreActions
import explore.ExploreViewModel

import java.util.concurrent.CancellationException

import app.state.w0_2

import s9.h1_2
import s9.v0_2
import s9.y0_2
import s9.z_2

import status.ScreenStatus

import store.StoreLoadTask
import store.StoreStatus
import store.StoreViewModel

/** Bodies of several launched coroutines sharing one class; [kind] picks the one that runs. */
class TextInputCoroutine : b9.j_2, (Any?, Any?) -> Any? {
    /**
     * Chooses both the casts in create and the body in invokeSuspend, so the branches for each
     * kind must match in both places.
     */
    val kind: Int
    /**
     * Mutable because kinds 0 and 8 only get it after construction, when create stores the scope
     * value passed to it.
     */
    var first: Any?
    val second: Any?

    constructor(first: Any?, second: Any?, completion: z8.d_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used by kinds 0 and 8, whose first value is unknown until create assigns the scope.
     */
    constructor(second: Any?, completion: z8.d_2<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.first = null
        this.second = second
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: z8.d_2<*>): z8.d_2<Unit> {
        // Kinds 0 and 8 take the value passed to create as first; every other kind copies this
        // instance's first and second unchanged.
        val continuation = completion as z8.d_2<Any?>
        val coroutine = when (kind) {
            0 -> TextInputCoroutine(second as JobSlot?, continuation, 0).also { it.first = value }
            1 -> TextInputCoroutine(first as BrowseActions?, second as String?, continuation, 1)
            2 -> TextInputCoroutine(first as BrowseViewModel?, second as w0_2<*>?, continuation, 2)
            3 -> TextInputCoroutine(first as String?, second as BrowseViewModel?, continuation, 3)
            4 -> TextInputCoroutine(first as (() -> Any?)?, second as w0_2<*>?, continuation, 4)
            5 -> TextInputCoroutine(first as ExploreActions?, second as String?, continuation, 5)
            6 -> TextInputCoroutine(first as ExploreViewModel?, second as w0_2<*>?, continuation, 6)
            7 -> TextInputCoroutine(first as String?, second as ExploreViewModel?, continuation, 7)
            8 -> TextInputCoroutine(second as DataProvider?, continuation, 8).also { it.first = value }
            9 -> TextInputCoroutine(first as DiscoverViewModel?, second as w0_2<*>?, continuation, 9)
            10 -> TextInputCoroutine(first as ((String) -> Any?)?, second as w0_2<*>?, continuation, 10)
            11 -> TextInputCoroutine(first as String?, second as ((String) -> Any?)?, continuation, 11)
            12 -> TextInputCoroutine(first as StoreViewModel?, second as StoreKind?, continuation, 12)
            else -> TextInputCoroutine(first as String?, second as StoreViewModel?, continuation, 13)
        }
        return coroutine as z8.d_2<Unit>
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as s9.x_2
        val completion = p2 as z8.d_2<*>
        // Every call builds a fresh instance through create, so running a body never touches the
        // fields of the instance invoke was called on.
        val coroutine = create(scope, completion) as TextInputCoroutine
        return when (kind) {
            // Kinds 0 and 8 return what their body produces, a Boolean for kind 0 and the call
            // result for kind 8; all other kinds return Unit.
            0, 8 -> coroutine.invokeSuspend(Unit)
            else -> {
                coroutine.invokeSuspend(Unit)
                Unit
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Any?): Any? {
        l2.e_2.c0(result)
        return when (kind) {
            0 -> {
                val scope = first as s9.x_2
                val slot = second as JobSlot
                // getAndSet(null) empties the slot atomically, so only one caller receives the
                // previous job, and that job is handed to the body of the new one.
                val previous = slot.current.getAndSet(null) as y0_2?
                val reference = slot.current
                val job = z_2.p(scope, null, null, a0.h_2(previous, slot, null, 8), 3)
                var started = true
                // Only installs the new job if no other job took the slot meanwhile.
                while (!reference.compareAndSet(null, job)) {
                    // A failed compareAndSet with a non-null value means another job was
                    // installed, so the result is false; if the slot reads null again, the loop
                    // retries. Example: a slot holding A is emptied, B is launched with A,
                    // compareAndSet(null, B) succeeds, and true is returned.
                    if (reference.get() != null) {
                        started = false
                        break
                    }
                }
                started
            }

            1 -> {
                (first as BrowseActions).open(second as String)
                Unit
            }

            2 -> {
                // Calls c(null) on the previous search job before anything else. If the value from
                // q9.g_2.T0 is shorter than two characters, for example one character, the results
                // are emptied and searching is turned off; otherwise searching is turned on and a
                // new search starts.
                val viewModel = first as BrowseViewModel
                val query = (second as w0_2<*>).value as String
                val uiState = viewModel.uiState
                viewModel.searchJob?.c(null)
                val trimmed = q9.g_2.T0(query).toString()
                if (trimmed.length < 2) {
                    // Repeats until uiState.i accepts the copy built from the value just read, so
                    // a concurrent change is read again rather than overwritten.
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(searchResults = emptyList(), isSearching = false))) break
                    }
                } else {
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(isSearching = true))) break
                    }
                    // The job stored here is the one the next run of this branch passes to
                    // c(null).
                    viewModel.searchJob = z_2.p(j0.k(viewModel), null, null, BrowseSearchTask(viewModel, trimmed, null), 3)
                }
                Unit
            }

            3 -> {
                // Selection happens only for a non-null string for which q9.g_2.y0 returns false;
                // otherwise the view model is left untouched.
                val selected = first as String?
                if (selected != null && !q9.g_2.y0(selected)) {
                    (second as BrowseViewModel).select(selected)
                }
                Unit
            }

            4 -> {
                // The stored callback runs only when the current ScreenStatus reports isReady.
                if (((second as w0_2<*>).value as ScreenStatus).isReady) {
                    (first as () -> Any?)()
                }
                Unit
            }

            5 -> {
                (first as ExploreActions).open(second as String)
                Unit
            }

            6 -> {
                // Follows the same flow as kind 2, with a0.h_2 running the search instead of
                // BrowseSearchTask.
                val viewModel = first as ExploreViewModel
                val query = (second as w0_2<*>).value as String
                val uiState = viewModel.uiState
                viewModel.searchJob?.c(null)
                val trimmed = q9.g_2.T0(query).toString()
                if (trimmed.length < 2) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(searchResults = emptyList(), isSearching = false))) break
                    }
                } else {
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(isSearching = true))) break
                    }
                    viewModel.searchJob = z_2.p(j0.k(viewModel), null, null, a0.h_2(viewModel, trimmed, null, 28), 3)
                }
                Unit
            }

            7 -> {
                val selected = first as String?
                if (selected != null && !q9.g_2.y0(selected)) {
                    (second as ExploreViewModel).select(selected)
                }
                Unit
            }

            8 -> {
                // The job is found from the scope's context and threadState is registered with it,
                // so that job's completion can reach the thread running the call.
                val context = (first as s9.x_2).t()
                val source = second as DataProvider
                // Runs the blocking call so that cancellation of the parent job interrupts it.
                try {
                    val job: y0_2 = z_2.j(context)
                    val threadState = s9.s1_2(job)
                    threadState.k = if (job is h1_2) {
                        job.P(true, true, threadState)
                    } else {
                        job.o(
                            true,
                            true,
                            a2.u_2(1, threadState, v0_2::class.java, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 9),
                        )
                    }
                    val updater = s9.s1_2.l
                    // Only a read of 0 confirmed by compareAndSet, or a read of 2 or 3, reaches
                    // the call; any other nonzero value goes to s9.s1_2.b, after which an
                    // exception is thrown.
                    while (true) {
                        val state = updater.get(threadState)
                        if (state != 0) {
                            if (state != 2 && state != 3) {
                                s9.s1_2.b(state)
                                throw NullPointerException()
                            }
                        } else if (!updater.compareAndSet(threadState, state, 0)) {
                            continue
                        }
                        // The finally block runs threadState.a() whether the call returns or
                        // throws, before the result leaves this body.
                        try {
                            return u6.d_2.a(source.handle as u6.d_2)
                        } finally {
                            threadState.a()
                        }
                    }
                } catch (e: InterruptedException) {
                    // An interrupt during the call is rethrown as CancellationException, with the
                    // InterruptedException kept as its cause.
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }

            9 -> {
                // Follows the same flow as kind 2, with u9.n_2 running the search.
                val viewModel = first as DiscoverViewModel
                val query = (second as w0_2<*>).value as String
                val uiState = viewModel.uiState
                viewModel.searchJob?.c(null)
                val trimmed = q9.g_2.T0(query).toString()
                if (trimmed.length < 2) {
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(searchResults = emptyList(), isSearching = false))) break
                    }
                } else {
                    while (true) {
                        val current = uiState.value
                        if (uiState.i(current, current.copy(isSearching = true))) break
                    }
                    viewModel.searchJob = z_2.p(j0.k(viewModel), null, null, u9.n_2(viewModel, trimmed, null, 5), 3)
                }
                Unit
            }

            10 -> {
                // The callback receives the watched string only when that string is non-null.
                val value = (second as w0_2<*>).value as String?
                if (value != null) {
                    (first as (String) -> Any?)(value)
                }
                Unit
            }

            11 -> {
                // The callback receives the stored string only when it is non-null; otherwise
                // nothing happens.
                val value = first as String?
                if (value != null) {
                    (second as (String) -> Any?)(value)
                }
                Unit
            }

            12 -> {
                val viewModel = first as StoreViewModel
                val storeKind = second as StoreKind
                // Nothing happens when the requested kind equals the current one. Otherwise the
                // requested keys and cached details are cleared, and the state is set to LOADING
                // with empty collections.
                if (storeKind != viewModel.uiState.value.kind) {
                    if (storeKind != viewModel.uiState.value.kind) {
                        viewModel.requestedKeys.clear()
                        viewModel.detailsCache = emptyMap()
                        val uiState = viewModel.uiState
                        while (true) {
                            val current = uiState.value
                            if (uiState.i(
                                    current,
                                    current.copy(
                                        kind = storeKind,
                                        status = StoreStatus.LOADING,
                                        details = emptyMap(),
                                        categories = emptyList(),
                                        items = emptyList(),
                                    ),
                                )
                            ) break
                        }
                        // After the refresh, the kind is read back from uiState and handed to a
                        // newly launched StoreLoadTask.
                        viewModel.refresh(false)
                        val currentKind = viewModel.uiState.value.kind
                        z_2.p(j0.k(viewModel), null, null, StoreLoadTask(currentKind, viewModel, null), 3)
                    }
                }
                Unit
            }

            else -> {
                // Details are loaded only for a non-null key that has no entry in details; a key
                // that maps to null also counts as missing.
                val key = first as String?
                if (key != null) {
                    val viewModel = second as StoreViewModel
                    if (viewModel.uiState.value.details[key] == null) {
                        viewModel.loadDetails(key, false)
                    }
                }
                Unit
            }
        }
    }
}
