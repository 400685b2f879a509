package app.ui.detail2

/** The title-detail page: Idle until the loader writes [MovieLoaded], [SeriesLoaded] or [ErrorState2]. */
sealed interface TitleDetailsState : CatalogCallbacks {
    data object Idle : TitleDetailsState
}
