package app.catalog

/** Trilha da home. */
internal data class HomeTrilha(val title: String, val tag: String, val items: ArrayList<*>)
