package com.melrelin.app.core.data

import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The bearer-authenticated watch API (shorts, series, novelas, search) through the provider. */
@RunWith(RobolectricTestRunner::class)
class WatchApiTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun catalogueCallsAndABearerRenewedAfter401() = runBlocking {
        StubServer.call("_test/reset", "POST")
        AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123"))
        val curtas = AuthRepositoryProvider.curtasRepository(app)
        val page = curtas.list(null, 3, 0)
        assertEquals(listOf(3, 71), listOf(page.items.size, page.total))
        // c1 gives 4 free episodes; the 5th is locked for an unpaid account.
        assertEquals(listOf(false, true), curtas.detail("c1").episodes.map { it.locked }.slice(3..4))

        val novelas = AuthRepositoryProvider.novelasRepository(app)
        assertEquals(33, novelas.novelas(null, 10, 0).total)
        assertEquals(listOf("Coração de Istambul"), novelas.novelasLongas("turcas", 10, 0).items.map { it.name })

        val doramas = AuthRepositoryProvider.doramasRepository(app)
        val found = doramas.search("romance", 20, null)
        assertTrue(found.doramas.any { it.id == "d1" })
        assertEquals("novela", found.shorts.first { it.id == "ns1" }.surface)

        // The stub forgets every bearer: the next call gets a 401, publishes SessionExpired and is
        // retried once with a new bearer.
        val expired = async(start = CoroutineStart.UNDISPATCHED) { AuthEventBus.events.first() }
        StubServer.call("_test/reset", "POST")
        val series = doramas.series("", "", 10, 0)
        assertEquals(33, series.total)
        assertEquals(2, doramas.detail("d2").episodes.count { it.episode == 1 })
        assertEquals(AuthEvent.SessionExpired, withTimeout(5_000) { expired.await() })
    }
}
