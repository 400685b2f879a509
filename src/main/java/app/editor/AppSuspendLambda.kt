/*
 * Runs one of many coroutine bodies picked by `$id`, casting `$state` to the type that branch
 * needs, so a mismatched pair fails with ClassCastException. Branches that collect a flow return
 * only once it completes, and ids 6 and 9 loop until the coroutine is cancelled. Ids without a
 * branch of their own fall to the last one, which expects a CatalogViewModel; no branch uses the
 * scope argument.
 */
package app.editor

import app.catalog.HomeItemsCombiner
import app.catalog.HomeViewModel
import app.loading.StateCollector
import app.shorts.CurtasUiState
import app.shorts.Genre
import app.shorts.ShortsListViewModel
import app.shorts.TrendingCategory
import app.ui.detail2.CatalogViewModel
import com.doramasbr.tv.R
import com.melrelin.app.core.data.SwitchingLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.mapLatest
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class AppSuspendLambda(
    val `$state`: Any,
    val `$id`: Int
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (`$id`) {
            0 -> {
                `$state` as e0.j_2
                // Returns only after the block and every child it starts have finished.
                coroutineScope(e0.i_2(`$state`, null, 0) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            1 -> {
                `$state` as a0.c_2
                `$state`.a(null)
                return Unit
            }
            5 -> {
                `$state` as Function1<Long, Any?>
                // Waits 16 ms, then passes the current System.nanoTime() reading to the function
                // and returns whatever it returns.
                delay(16)
                return `$state`.invoke(System.nanoTime())
            }
            13 -> {
                `$state` as p0.w0_2
                // The flag is read once: if false the branch returns at once, if true it is
                // cleared after 5 s.
                if (`$state`.value as Boolean) {
                    delay(5000)
                    `$state`.value = false
                }
                return Unit
            }
            6 -> {
                `$state` as p0.b1_2
                // The first call comes 30 s after start, then every 30 s, with epoch milliseconds
                // cut to whole seconds, e.g. 90_500 ms gives 90.
                delay(30000)
                while (true) {
                    `$state`.l(System.currentTimeMillis() / 1000)
                    delay(30000)
                }
            }
            4 -> {
                `$state` as p.u0_2
                p.u0_2.z(`$state`)
                return Unit
            }
            3 -> {
                `$state` as n2.d_2
                `$state`.a()
                return Unit
            }
            12 -> {
                `$state` as t6.l_2
                // mapLatest cancels a transform still running when a newer value arrives, so only
                // the latest value's result reaches the collector.
                p0.d_2.V(SwitchingLambda(`$state`, 3))
                    .mapLatest(a0.h_2(`$state`, null, 29) as suspend (Any?) -> Any?)
                    .collect(t6.h_2(`$state`))
                return Unit
            }
            10 -> {
                `$state` as HomeViewModel
                val firstItems = `$state`.firstSource.items
                val secondItems = `$state`.secondSource.items
                val thirdItems = `$state`.thirdSource.items
                val transform = HomeItemsCombiner(4, null)
                // combine emits nothing until all three sources have emitted once, then emits
                // again on each update from any of them.
                combine(firstItems, secondItems, thirdItems, transform as suspend (Any?, Any?, Any?) -> Any?)
                    .collect(StateCollector(`$state`, 4))
                return Unit
            }
            2 -> {
                `$state` as m0.l1_2
                `$state`.w.a.collect(g0.a0_2(5, kotlin.jvm.internal.e0_2(), `$state`))
                return Unit
            }
            9 -> {
                `$state` as q.s0_2
                // Called before the loop and at the end of every pass.
                `$state`.G?.g()
                while (true) {
                    if (`$state`.B != null) {
                        p0.d_2.I(coroutineContext).E(p.a1_2(2, q.k_2.l))
                        // B is read again after that call rather than reused, so a value cleared
                        // during it is skipped.
                        val current = `$state`.B
                        if (current != null) {
                            (current as q.e1_2).d()
                        }
                    }
                    `$state`.G?.g()
                }
            }
            7 -> {
                `$state` as q.v_2
                `$state`.w.a.collect(c0.x_2(kotlin.jvm.internal.e0_2(), kotlin.jvm.internal.e0_2(), kotlin.jvm.internal.e0_2(), `$state`, 1))
                return Unit
            }
            8 -> {
                `$state` as q.c0_2
                a.a_2.t(`$state`, null)
                return Unit
            }
            11 -> {
                `$state` as t1.c0_2
                `$state`.y.invoke(`$state`)
                return Unit
            }
            14 -> {
                `$state` as ShortsListViewModel
                val mutableStateFlow = `$state`.uiState
                return try {
                    val list = `$state`.repository.genreFacets()
                    // The trending entry always comes first, then one Genre per facet using the
                    // facet's genre for both arguments, e.g. facets drama and comedy give three
                    // entries.
                    val immutableList = buildList {
                        add(TrendingCategory)
                        for (genre in list) {
                            add(Genre(genre.genre, genre.genre))
                        }
                    }
                    val mapWithCounts = `$state`.mapWithCounts(immutableList, list)
                    mutableStateFlow.value = CurtasUiState(false, null, immutableList, mapWithCounts, 16322)
                    // Only reached when loading succeeds; the error paths below leave the list and
                    // counts null.
                    `$state`.onGenresLoaded(true)
                    Unit
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so that a cancelled load ends the coroutine instead
                    // of being shown as an error.
                    throw e
                } catch (e: ra.r_2) {
                    // HTTP 429 gets its own message
                    val message = `$state`.appContext().getString(if (e.c == 429) R.string.error_too_many else R.string.error_generic)
                    mutableStateFlow.value = CurtasUiState(false, message, null, null, 16380)
                    Unit
                } catch (e: Exception) {
                    val message = `$state`.appContext().getString(R.string.error_generic)
                    mutableStateFlow.value = CurtasUiState(false, message, null, null, 16380)
                    Unit
                }
            }
            else -> {
                `$state` as CatalogViewModel
                `$state`.source.items.collect(StateCollector(`$state`, 9))
                return Unit
            }
        }
    }
}
