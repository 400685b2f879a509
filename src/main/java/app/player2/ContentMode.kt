package app.player2

/**
 * Which option panel of the player is shown; the constants follow the player's menus (audio,
 * subtitles, quality, episodes). The switch maps in EnumMappings need four of them.
 */
enum class ContentMode { AUDIO, SUBTITLE, QUALITY, EPISODES }
