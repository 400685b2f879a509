/*
 * Pairs a language with an hls value, plus optional episode id and subtitles.
 */
package com.melrelin.app.core.data

data class ShortAudio(
    val lang: String,
    val episodeId: String = "",
    val hls: String,
    val subs: List<String> = emptyList(),
)
