package app.catalog

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// The home list (StoreListContent) draws these renderers as lazy items.

@Composable
internal operator fun ContentItemRenderer.invoke(scope: LazyItemScope) = Content()

@Composable
internal operator fun HomeHeaderRenderer.invoke(scope: LazyItemScope) = render()

@Composable
internal operator fun ContinueWatchingRow.invoke(scope: LazyItemScope) = invoke()
