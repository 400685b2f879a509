package app.io

/** Records that a load failed (ActionHandler kind 5 sets it on an IOException). */
class ErrorState {
    var failed: Boolean = false
}
