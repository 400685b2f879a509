/*
 * Groups four unrelated callbacks that all read videoId, chosen by kind and each casting its
 * argument to what it expects. Kind 0 configures navigation options, kinds 1 and 2 fill
 * accessibility semantics, and any other kind builds a WebView from a Context. That WebView plays
 * the YouTube embed for the id. Because the argument's type depends on kind, passing the wrong
 * receiver throws ClassCastException.
 */
package app.nav

import android.content.Context
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.navigation.NavOptionsBuilder

/**
 * Despite the name, only the last branch embeds video. The other branches use videoId as a route
 * name or as description text.
 */
class YoutubeEmbedFunction(
    val videoId: String,
    val kind: Int
) : Function1<Any?, Any?> {

        override fun invoke(arg: Any?): Any? {

            when (kind) {

                0 -> {

                    // Clears the back stack down to the "home" destination. For example, videoId
                    // "home" also removes the old home entry, while "detail" keeps it.
                    val options = arg as NavOptionsBuilder

                    // inclusive is true only when videoId is exactly "home".
                    options.popUpTo("home") { inclusive = videoId == "home" }
                    // Prevents a second copy of the destination from being stacked when it is
                    // already on top.
                    options.launchSingleTop = true

                    return Unit
                }

                1 -> {

                    val semantics = arg as SemanticsPropertyReceiver

                    semantics.contentDescription = videoId

                    return Unit
                }

                2 -> {

                    val semantics = arg as SemanticsPropertyReceiver

                    semantics.contentDescription = videoId
                    // Kind 2 differs from kind 1 only by also marking the node as an image.
                    semantics.role = Role.Image

                    return Unit
                }

                else -> {

                    val context = arg as Context

                    // A new WebView is created on every call; the caller owns it and its lifetime.
                    val v = WebView(context)

                    v.settings.javaScriptEnabled = true
                    // Lets the autoplay=1 flag in the embed URL start playback without a tap.
                    v.settings.mediaPlaybackRequiresUserGesture = false
                    v.settings.domStorageEnabled = true

                    v.setBackgroundColor(android.graphics.Color.BLACK)
                    v.webChromeClient = WebChromeClient()

                    // The id is encoded so it cannot break out of the iframe's src attribute
                    val html =
                        """<html><head><meta name="viewport" content="width=device-width, initial-scale=1"></head><body style="margin:0;background:#000;display:flex;align-items:center;justify-content:center;height:100vh"><iframe width="100%" height="100%" src="https://www.youtube.com/embed/${Uri.encode(videoId)}?autoplay=1&playsinline=1&rel=0&modestbranding=1" frameborder="0" allow="autoplay; encrypted-media; fullscreen" allowfullscreen></iframe></body></html>"""

                    // The base URL gives the inline page a YouTube origin instead of a blank one.
                    // The null history URL leaves no entry to go back to.
                    v.loadDataWithBaseURL(
                        "https://www.youtube.com",
                        html,
                        "text/html",
                        "utf-8",
                        null
                    )

                    // The configured view is returned for the caller to place in the layout.
                    return v
                }
            }
        }
    }
