package app.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.ContentKeyLambda
import app.indexing.IndexedKeyLambda
import app.ui.nav.ContentRenderer
import app.screens.GenreRowHeader

/*
 * Bodies 0, 3 and the last one of the first commit's MultiCaseLambda, kept out of the build: nothing
 * builds those kinds, and their pieces (GenreRowHeader, ContentKeyLambda, IndexedKeyLambda, the
 * graphics-layer setters) are not part of the app.
 */
@Suppress("UNCHECKED_CAST")
internal fun MultiCaseLambda.listBodies(value: Any?) {
        when (branch) {
            // graphicsLayer block driven by three animated values.
            0 -> {
                val translationXState = first as State<*>
                val scaleState = second as State<*>
                val alphaState = third as State<*>
                val scope = value as i1.o0_2
                // Each State value is read as a Number, so Int and Float animations both convert
                // through toFloat.
                scope.e((translationXState.value as Number).toFloat())
                scope.f((translationXState.value as Number).toFloat())
                scope.l((scaleState.value as Number).toFloat())
                scope.n((alphaState.value as Number).toFloat())
            }
            // LazyColumn content: one item per title.
            3 -> {
                val titles = first as List<*>
                val favoriteIds = second as Int?
                val onFavorite = third as (Int) -> Unit
                val scope = value as LazyListScope
                // With a null key, items are identified by their position. An empty list emits no
                // items.
                scope.items(
                    count = titles.size,
                    key = null,
                    contentType = GenreRowHeader(titles, 16),
                    itemContent = composableLambdaInstance(-632812321, true, ContentRenderer(titles, favoriteIds, onFavorite, 1)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            // LazyRow content: one keyed item per category.
            else -> {
                val categories = first as List<*>
                val contents = second as String?
                val onTap = third as (Int) -> Unit
                val scope = value as LazyListScope
                // A new key lambda is built each time the content block runs, and items are keyed
                // per category.
                val key = ContentKeyLambda(13)
                scope.items(
                    count = categories.size,
                    key = IndexedKeyLambda(16, key, categories),
                    contentType = GenreRowHeader(categories, 27),
                    itemContent = composableLambdaInstance(-632812321, true, ContentRenderer(categories, contents, onTap, 3)) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
}
