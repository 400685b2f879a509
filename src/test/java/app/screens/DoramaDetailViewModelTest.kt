/*
 * Checks DoramaDetailViewModel against StubServer: a known id loads cast, ordered episode ids and
 * plot, and an unknown id leaves no detail and an error. The same view model is reused, so the
 * second load must replace the first result rather than keep it.
 */
package app.screens

import android.os.Looper
import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import com.melrelin.app.core.data.Session
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.melrelin.app.waitFor

/** The dorama detail: plot, cast and episodes of a series, and the error of an unknown one. */
@RunWith(RobolectricTestRunner::class)
class DoramaDetailViewModelTest {

    @Test
    fun detailShowsPlotCastAndEpisodesOrTheError() {
        StubServer.baseUrl
        val app = RuntimeEnvironment.getApplication()
        runBlocking { AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123")) }
        val vm = DoramaDetailViewModel(app)
        vm.loadDetail("d1")
        // loadDetail returns before the request finishes; waiting for loading to fall is what
        // makes detail readable.
        waitFor { !vm.state.value.loading }
        val detail = vm.state.value.detail!!
        assertEquals(listOf("Han Mi-rae", "Park Do-yun"), detail.cast)
        assertEquals(listOf("d1-s1e1", "d1-s1e2", "d1-s1e3", "d1-s1e4"), detail.episodes.map { it.id })
        assertTrue(detail.plot!!.startsWith("Uma floricultora"))

        // After d1 loaded, a failed load must set detail back to null instead of leaving d1's
        // detail in place.
        vm.loadDetail("nope")
        waitFor { !vm.state.value.loading }
        assertEquals(null, vm.state.value.detail)
        assertTrue(vm.state.value.error != null)
    }
}
