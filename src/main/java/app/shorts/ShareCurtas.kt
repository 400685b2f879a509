package app.shorts

import android.content.Context
import android.content.Intent

/** Shares the curta's title as plain text through the system chooser. */
fun shareCurtas(context: Context, feed: ShortFeed) {
    val intent = Intent(Intent.ACTION_SEND)
    intent.type = "text/plain"
    intent.putExtra(Intent.EXTRA_TEXT, "Assista \"" + feed.shortTitle + "\" no ShowBox: https://showbox.example")
    // startActivity can throw, e.g. ActivityNotFoundException; sharing is then skipped.
    runCatching { context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
}
