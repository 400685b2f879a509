/*
 * Holds one episode's number, its locked flag and its ShortAudio list.
 */
package com.melrelin.app.core.data

data class ShortEpisodeView(
    val number: Int,
    val locked: Boolean = false,
    val audios: List<ShortAudio> = emptyList()
)
