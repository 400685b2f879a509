/*
 * Builds playback URLs by appending a type, the username, the password and a file name as path
 * segments to BASE. Movie and episode files take the given container extension, and live files
 * always end in .ts.
 */
package com.melrelin.app.core.data

import android.net.Uri

/**
 * Builds playable stream URLs of the form /{series|movie|live}/{username}/{password}/{file}.
 */
object StreamUrlBuilder {
    // The server address: the JVM property app.server (runs and tests point it at the stub).
    val BASE: String = System.getProperty("app.server")?.trimEnd('/') ?: "https://stream-host.example"

    /**
     * appendPath percent-encodes each segment, so a slash inside a password stays within one
     * segment.
     */
    private fun build(type: String, username: String, password: String, file: String): String =
        Uri.parse(BASE).buildUpon()
            .appendPath(type)
            .appendPath(username)
            .appendPath(password)
            .appendPath(file)
            .build()
            .toString()

    /**
     * A null or blank extension gives mp4, so movieUrl(42, " ", u, p) ends in /movie/u/p/42.mp4.
     */
    private fun ext(containerExtension: String?): String =
        containerExtension?.takeIf { it.isNotBlank() } ?: "mp4"

    fun movieUrl(vodId: Int, containerExtension: String?, username: String, password: String): String =
        build("movie", username, password, "$vodId.${ext(containerExtension)}")

    fun episodeUrl(episodeId: Int, containerExtension: String?, username: String, password: String): String =
        build("series", username, password, "$episodeId.${ext(containerExtension)}")

    fun liveUrl(streamId: Int, username: String, password: String): String =
        build("live", username, password, "$streamId.ts")
}
