package app.data

import android.content.Context

/** The full address of a poster path from the watch API (blank for none). */
fun resolvePosterUrl(context: Context, path: String): String =
    AuthRepositoryProvider.doramasRepository(context.applicationContext).posterUrl(path.ifBlank { null }).orEmpty()
