package app.catalog

/** Trilha da home. */
data class HomeTrilha(val title: String, val tag: String, val items: List<HomeShortCard>)
