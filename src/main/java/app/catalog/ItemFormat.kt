package app.catalog

/** Format of a home item: a curta (SHORT) or a long-form series or movie (LONG). */
enum class ItemFormat { SHORT, LONG }
