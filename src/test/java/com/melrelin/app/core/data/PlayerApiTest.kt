/*
 * Runs login and the player catalogue, EPG, stream URL and heartbeat calls through
 * AuthRepositoryProvider against StubServer. Robolectric supplies the application context that the
 * repositories need. The stub is reset before each test. The catalogue test saves a session first,
 * and the heartbeat then takes its credentials from that session.
 */
package com.melrelin.app.core.data

import app.data.AuthRepositoryProvider
import com.melrelin.app.StubServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Login and the player API (vod, series, live, EPG, heartbeat) through the provider, against the stub. */
@RunWith(RobolectricTestRunner::class)
class PlayerApiTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun resetStub() {
        // Resetting before every test means each test starts from the stub's reset state rather
        // than what an earlier test left behind, such as the heartbeats read back at the end of
        // the catalogue test.
        StubServer.call("_test/reset", "POST")
    }

    @Test
    fun loginRefusesWrongPasswordAndInactiveAccountAndSavesAGoodOne() = runBlocking {
        val sessions = AuthRepositoryProvider.sessionRepository(app)
        val auth = AuthRepository(AuthRepositoryProvider.authApi(), AuthRepositoryProvider.sessionStore(app))
        // Clearing first lets the later assertNull prove that neither refused login saved a
        // session.
        sessions.clear()
        assertEquals(LoginResult.InvalidCredentials, auth.login("demo", "wrong"))
        // An inactive account comes back as AccountInactive carrying the stub's status string, not
        // as InvalidCredentials.
        assertEquals(LoginResult.AccountInactive("Expired"), auth.login("inativo", "inativo123"))
        assertNull(sessions.current())
        val ok = auth.login("demo", "demo123") as LoginResult.Success
        assertEquals("Active", ok.user.status)
        // The provider's session repository sees what AuthRepository saved through the provider's
        // session store.
        assertEquals(Session("demo", "demo123"), sessions.current())
    }

    @Test
    fun catalogueOfEachKindEpgAndHeartbeat() = runBlocking {
        // The session must be saved before these calls, because the heartbeat below gets its
        // username from it.
        AuthRepositoryProvider.sessionRepository(app).save(Session("demo", "demo123"))
        val vod = AuthRepositoryProvider.vodRepository(app)
        // Each cast throws if the result is not Success, so a failed call fails the test at the
        // cast.
        assertTrue((vod.streams("10") as ApiResult.Success).data.all { it.categoryId == "10" })
        val film = (vod.details(101) as ApiResult.Success).data
        assertEquals(listOf("Fuga pelo Cerrado", "2021", "mp4"), listOf(film.title, film.year, film.containerExtension))

        val series = AuthRepositoryProvider.seriesRepository(app)
        assertTrue((series.allStreams() as ApiResult.Success).data.any { it.seriesId == 201 })
        val show = (series.details(201) as ApiResult.Success).data
        assertEquals(listOf(2, 5), listOf(show.seasonCount, show.episodeCount))

        val live = AuthRepositoryProvider.catalogRepository(app)
        assertEquals(listOf("30", "31", "32"), (live.liveCategories() as ApiResult.Success).data.map { it.categoryId })
        assertEquals(listOf(303, 304), (live.liveStreams("32") as ApiResult.Success).data.map { it.streamId })
        // The cache holds four entries, more than the two returned for category 32, so it keeps
        // more than the last response.
        assertEquals(4, live.liveCached().size)

        // Titles arrive base64-encoded and come out decoded; one programme is the current one.
        val epg = (AuthRepositoryProvider.epgRepository(app).shortEpg(301, 4) as ApiResult.Success).data
        val shows = listOf("Jornal da Manhã", "Boletim do Meio-Dia", "Repórter Cidade", "Jornal da Noite")
        assertTrue(epg.size == 4 && epg.all { it.title in shows })
        assertEquals(1, epg.count { it.markedNow })

        // The stream URLs and the heartbeat (body only; the session's credentials are added) reach the stub.
        val movie = URL(StreamUrlBuilder.movieUrl(101, "mp4", "demo", "demo123")).openConnection() as HttpURLConnection
        // HEAD checks that the built movie URL answers 200 without fetching the body.
        movie.requestMethod = "HEAD"
        assertEquals(200, movie.responseCode)
        assertTrue(AuthRepositoryProvider.xtreamApi().heartbeat(HeartbeatRequest("301", 30)).isSuccessful)
        // The match depends on the stub's exact JSON spacing in its recorded heartbeats.
        assertTrue(StubServer.call("_test/heartbeats").contains("\"username\": \"demo\", \"stream_id\": \"301\", \"elapsed_seconds\": 30"))
    }
}
