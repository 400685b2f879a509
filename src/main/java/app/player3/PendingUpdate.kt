package app.player3

/** The account the settings screen shows once LoadTask has read it; null until then. */
typealias PendingUpdate = AccountInfo
