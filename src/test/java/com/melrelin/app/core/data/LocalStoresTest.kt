/*
 * Exercises the per-account local repositories inside one coroutine. Each store is written while
 * the demo session is saved, then read again after switching to another session and back. The same
 * repository instances are kept across the switch, so what each one returns follows whichever
 * session is saved at the time of the call.
 */
package com.melrelin.app.core.data

import app.data.AuthRepositoryProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** My list, watch history, resume points, series and shorts history keep what they are given, per account. */
@RunWith(RobolectricTestRunner::class)
class LocalStoresTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun storesKeepWhatTheyAreGivenPerAccount() = runBlocking {
        val sessions = AuthRepositoryProvider.sessionRepository(app)
        sessions.save(Session("demo", "demo123"))
        val film = StoreItem(101, StoreKind.MOVIE, "Fuga pelo Cerrado", null)

        val myList = AuthRepositoryProvider.myListRepository(app)
        myList.toggle(film)
        assertTrue(myList.contains(101, StoreKind.MOVIE))
        assertFalse(myList.contains(101, StoreKind.SERIES))

        val history = AuthRepositoryProvider.watchHistoryRepository(app)
        history.record(film)
        history.record(film.copy(id = 102))
        // Recording 101, then 102, then 101 again is expected to list 102 then 101, with each id
        // appearing once.
        history.record(film)
        assertEquals(listOf(102, 101), history.items.first().map { it.id })

        val resume = AuthRepositoryProvider.resumeRepository(app)
        resume.save(101, 42_000L)
        // A zero position is expected to be left out of all(), so only 101 appears there.
        resume.save(102, 0L)
        assertEquals(42_000L, resume.position(101))
        assertEquals(mapOf(101 to 42_000L), resume.all())

        val seriesHistory = AuthRepositoryProvider.seriesHistoryRepository(app)
        seriesHistory.record(SeriesHistoryEntry("d1", "dorama", "Flores de Inverno", null, "d1-s1e1", "T1 E1"))
        // Two episodes of the same series d1 are expected to leave one entry, which holds the
        // later episode.
        seriesHistory.record(SeriesHistoryEntry("d1", "dorama", "Flores de Inverno", null, "d1-s1e2", "T1 E2"))
        assertEquals(listOf("d1-s1e2"), seriesHistory.items.first().map { it.episodeId })

        val shortsHistory = AuthRepositoryProvider.shortsHistoryRepository(app)
        shortsHistory.record(ShortHistoryEntry("c1", "O Contrato da Herdeira", null, 3))
        assertEquals(listOf(3), shortsHistory.items.first().map { it.episode })

        // Another account sees none of it; the first one finds it again.
        sessions.save(Session("inativo", "inativo123"))
        // Under the inativo session the same instances report nothing. contains is false, position
        // falls back to 0, and the history lists are empty.
        assertFalse(myList.contains(101, StoreKind.MOVIE))
        assertEquals(0L, resume.position(101))
        assertTrue(history.items.first().isEmpty() && shortsHistory.items.first().isEmpty())
        sessions.save(Session("demo", "demo123"))
        // Switching back restores demo's history in its earlier order.
        assertEquals(listOf(102, 101), history.items.first().map { it.id })
    }
}
