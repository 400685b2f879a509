package app.player

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.ContentKeyLambda
import app.indexing.IndexedKeyLambda
import app.ui.nav.ContentRenderer
import app.screens.GenreRowHeader
import login.Field
import login.LoginUiState
import login.LoginViewModel

/**
 * Multi-case `(Any?) -> Unit` lambda; [branch] selects the body, and each body casts the
 * captured values back to its own parameter types.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val branch: Int,
) : Function1<Any?, Unit> {
    /**
     * Any branch outside 0 to 4 runs the last body. A captured value of the wrong type fails with
     * ClassCastException at its cast, not when the object is built.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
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
            // The drag-end handler calls onDismiss with the final value before the two flags are
            // set.
            1 -> {
                val onDismiss = first as (Float) -> Unit
                val dragVisible = second as MutableState<Boolean>
                val pendingDrag = third as MutableState<Boolean>
                val rotation = value as Float
                onDismiss(rotation)
                dragVisible.value = false
                pendingDrag.value = true
            }
            // Appends a typed character to the active login field unless a login is running.
            2 -> {
                val state = first as LoginUiState
                val vm = second as LoginViewModel
                val activeField = third as MutableState<Field>
                val key = value as String
                // While loading, typed keys are dropped rather than queued.
                if (!state.loading) {
                    when (activeField.value) {
                        Field.Username -> {
                            // The new text is built from the captured state snapshot and then
                            // handed to the view model.
                            vm.updateUsername(state.username + key)
                        }
                        Field.Password -> {
                            vm.updatePassword(state.password + key)
                        }
                    }
                }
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
            // The seek drag-end handler seeks to the final value first, then clears the dragging
            // flag and reports false to onSeekDelta.
            4 -> {
                val onSeekTo = first as (Float) -> Unit
                val onSeekDelta = second as (Boolean) -> Unit
                val dragging = third as MutableState<Boolean>
                val rotation = value as Float
                onSeekTo(rotation)
                dragging.value = false
                onSeekDelta(false)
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
}
