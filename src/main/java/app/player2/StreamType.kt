package app.player2

/** The player route's kinds "live", "vod" and "episode". */
enum class StreamType { LIVE, VOD, EPISODE }
