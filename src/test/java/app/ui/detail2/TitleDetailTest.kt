/*
 * Loads detail pages through TitleDetailsLoader against the stub server and reads each result from
 * StoreViewModel.items, which every load overwrites. A movie (101), a series (201) and an unknown
 * id (999) are loaded in turn on one view model. Because each load runs under runBlocking, items
 * already holds its result when the next line reads it.
 */
package app.ui.detail2

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import com.melrelin.app.core.data.StoreKind
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** Title detail: a movie's meta and my-list toggle, a series' seasons, an unknown title's error. */
@RunWith(RobolectricTestRunner::class)
class TitleDetailTest {
    private val app = RuntimeEnvironment.getApplication()


    @Test
    fun movieSeriesAndMyList() {
        StubServer.baseUrl
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = StoreViewModel(app)
        runBlocking { TitleDetailsLoader(StoreKind.MOVIE, vm, 101).load() }
        val movie = vm.items.value as MovieLoaded
        assertEquals("Fuga pelo Cerrado", movie.item.title)
        assertEquals(listOf("7.4", "mp4"), listOf(movie.details.rating, movie.details.containerExtension))
        assertTrue(!movie.details.plot.isNullOrBlank() && movie.details.cast.isNotEmpty())

        // toggleMyList completes asynchronously. The wait ends once vm.loading changes, and the
        // assertion then requires that new value to agree with whether the repository contains
        // movie 101.
        val before = vm.loading.value
        vm.toggleMyList()
        waitFor { vm.loading.value != before }
        assertEquals(vm.loading.value, runBlocking { vm.myListRepository.contains(101, StoreKind.MOVIE) })

        runBlocking { TitleDetailsLoader(StoreKind.SERIES, vm, 201).load() }
        val series = vm.items.value as SeriesLoaded
        // Seasons are the keys of the episodes map, and series 201 is expected to have seasons 1
        // and 2.
        assertEquals(setOf("1", "2"), series.info.episodes?.keys)

        // An unknown id is expected to leave ErrorState2 in items rather than throw out of load.
        runBlocking { TitleDetailsLoader(StoreKind.MOVIE, vm, 999).load() }
        assertTrue(vm.items.value is ErrorState2)
    }
}
