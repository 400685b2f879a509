package app.novelas

/**
 * The tab of short novelas, browsed by genre; loads from repository.novelas.
 */
data object AllNovelasOrigin : NovelaOrigin {
    override val label: String get() = "Curtas"
}
