package app.novelas

/** The tabs of the novelas screen, in the order shown: short novelas, then the long novelas by category. */
object NovelaGenres {
    val all: List<NovelaOrigin> = listOf(
        AllNovelasOrigin,
        GenreOrigin("brasileiras", "Brasileiras"),
        GenreOrigin("turcas", "Turcas"),
        GenreOrigin("latinas", "Latinas"),
    )
}
