package app.common

/** The subscription prompt's state: a locked curta (title, free episodes, remaining ones). */
typealias SubscriptionState = app.shorts.LockedState
