/*
 * Checks that a new SettingsRepository reports autoplay on and quality AUTO before any setter
 * runs, and then reports each value it was given. Every flow is read once with first() after the
 * setters have run in order inside runBlocking.
 */
package com.melrelin.app.core.data

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsRepositoryTest {
    @Test
    fun keepsWhatItIsGivenAndDefaultsUntilThen() = runBlocking {
        val repo = SettingsRepository(RuntimeEnvironment.getApplication())
        assertEquals(true, repo.autoplay.first())
        assertEquals(VideoQuality.AUTO, repo.quality.first())
        repo.setAutoplay(false)
        repo.setQuality(VideoQuality.HD)
        // Only the set value of reduceMotion is asserted, not its default.
        repo.setReduceMotion(true)
        assertEquals(false, repo.autoplay.first())
        assertEquals(VideoQuality.HD, repo.quality.first())
        assertEquals(true, repo.reduceMotion.first())
    }
}
