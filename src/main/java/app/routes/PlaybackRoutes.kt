package app.routes

/**
 * The player destination "player/{kind}/{id}?ext={ext}&sid={sid}": kind "vod", "episode" or
 * "live"; sid is the series of an episode (-1 otherwise); ext is left out when unknown.
 */
fun playbackRoute(id: Int?, index: Int, kind: String, ext: String?): String =
    "player/$kind/${id ?: -1}?sid=$index" + if (ext.isNullOrBlank()) "" else "&ext=$ext"
