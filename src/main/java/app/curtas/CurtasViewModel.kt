package app.curtas

/** The curtas list's view model goes by this name too. */
typealias CurtasViewModel = app.shorts.ShortsListViewModel
