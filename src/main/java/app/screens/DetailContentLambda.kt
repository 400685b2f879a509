/*
 * Three composable detail screens, one each for a dorama, a novela and a short, that render
 * whatever their view model has published into a State. Each class keeps its view model, state,
 * callbacks and item id, and draws its screen when called like a function inside a full-size Box.
 * The Box shows a loading text, an error message with a retry button, or the loaded item. Retry
 * asks the view model to load the same id again, and the outcome shows up only through the State
 * the body reads. A close control taking onClose is drawn last in all three, so it stays on top of
 * every branch.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.doramasbr.tv.R
import com.melrelin.app.core.data.DoramaDetail
import com.melrelin.app.core.data.Novela
import com.melrelin.app.core.data.ShortDetail
import app.novelas.NovelasDetailUiState
import app.novelas.NovelasViewModel2
import app.shorts.ErrorUiState as ErrorState
import app.shorts.FeedState
import app.shorts.LoadedState
import app.shorts.ShortsDetailViewModel
import app.ui.effects.Colors
import app.ui.effects.Dimens
import app.ui.effects.scaleOnFocus
import app.ui.novelas.NovelaBackButton
import app.ui.novelas.NovelaItem
import app.ui.screens.LabeledButton
import app.ui.screens.LanguageBadge
import app.ui.shorts.DoramaItemRow
import app.ui.shorts.ShortBackButton

/**
 * The constructor holds the state as a State rather than a plain value, so each read of
 * uiState.value inside invoke is observed by Compose and redraws the screen when the view model
 * changes it.
 */
class DetailContentLambda(
    private val viewModel: DoramaDetailViewModel,
    private val onAction: (DoramaDetail) -> Unit,
    private val onWatch: () -> Unit,
    private val onSelect: (String) -> Unit,
    private val onClose: () -> Unit,
    private val uiState: State<DoramaDetailUiState>,
    private val id: String,
) {

    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize()) {
            // The checks run in order: loading, then error, then detail. A state that is loading
            // and also has an error or detail shows only the loading text.
            if (uiState.value.loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        "Carregando…",
                        color = Colors.TextMuted,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else if (uiState.value.error != null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The non-null assertion relies on the enclosing else-if, which checked
                        // error against null on this same state.
                        Text(
                            uiState.value.error!!,
                            color = Colors.Error,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // The retry reuses the id this object was built with. It is the only place
                        // in this class that calls into the view model.
                        Button(
                            onClick = { viewModel.loadDetail(id) },
                            modifier = Modifier.scaleOnFocus(1.1f)
                        ) {
                            Text("Tentar novamente")
                        }
                    }
                }
            } else if (uiState.value.detail != null) {
                // If loading is false and both error and detail are null, no branch matches and
                // only the overlaid close control is drawn.
                val detail = uiState.value.detail!!
                // The poster URL comes from the repository's posterUrl applied to the detail's
                // posterPath, not from the detail itself.
                val poster = viewModel.repository.posterUrl(detail.posterPath)
                // Watching first passes the detail to onAction and then calls onWatch. Swapping
                // the order would change which callback sees the event first.
                LabeledButton(
                    detail = detail,
                    poster = poster,
                    onWatch = {
                        onAction(detail)
                        onWatch()
                    },
                    onAction = { onAction(it) },
                    onSelect = onSelect
                )
            }

            // Back button overlaid in the top-start corner, below the status bar
            LanguageBadge(
                onClose,
                Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(start = Dimens.PaddingMedium, top = 8.dp)
            )
        }
    }
}

/**
 * This class has the same loading/error/content layout as DetailContentLambda. It adds a locked
 * flag and builds its onAction call from two strings.
 */
class NovelaDetailContentLambda(
    private val viewModel: NovelasViewModel2,
    private val uiState: State<NovelasDetailUiState>,
    private val onWatch: () -> Unit,
    private val onAction: (String, String) -> Unit,
    private val id: String,
    private val onSelect: (String) -> Unit,
    private val onClose: () -> Unit,
) {

    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize()) {
            // Loading is checked first, so a novela state that is loading and also holds an error
            // or a novela shows only the loading text.
            if (uiState.value.loading) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        "Carregando…",
                        color = Colors.TextMuted,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }
            } else if (uiState.value.error != null) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            uiState.value.error!!,
                            color = Colors.Error,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // The retry calls loadNovela with the stored id.
                        Button(
                            onClick = { viewModel.loadNovela(id) },
                            modifier = Modifier.scaleOnFocus(1.1f)
                        ) {
                            Text("Tentar novamente")
                        }
                    }
                }
            } else if (uiState.value.novela != null) {
                // When the state is not locked and episodeId is null, the let block is skipped, so
                // pressing watch does nothing.
                val n = uiState.value.novela!!
                // The locked flag is read again inside the onWatch lambda at click time, not
                // captured here. A change in lock state after drawing is still honoured.
                val poster = viewModel.repository.posterUrl(n.posterPath)
                // When locked, watching calls onWatch. Otherwise it calls onAction with the first
                // episode's id and the screen's id.
                NovelaItem(
                    novela = n,
                    posterUrl = poster,
                    locked = uiState.value.locked,
                    onWatch = {
                        if (uiState.value.locked) onWatch() else uiState.value.episodeId?.let { onAction(it, id) }
                    },
                    onSelect = onSelect
                )
            }

            // Back button overlaid in the top-start corner, below the status bar
            NovelaBackButton(
                onClose,
                Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(start = Dimens.PaddingMedium, top = 8.dp)
            )
        }
    }
}

/**
 * Unlike the other two classes, this one switches over a FeedState type instead of nullable
 * fields. It hands its callbacks to the row unchanged.
 */
class ShortDetailContentLambda(
    private val viewModel: ShortsDetailViewModel,
    private val onAction: (ShortDetail, Int, Int) -> Unit,
    private val onWatch: (ShortDetail) -> Unit,
    private val onSelect: (ShortDetail) -> Unit,
    private val onClose: () -> Unit,
    private val uiState: State<FeedState>,
    private val id: String,
) {

    @Composable
    operator fun invoke() {
        Box(Modifier.fillMaxSize()) {
            // The state value is read once into a local val, so the is-checks below smart-cast the
            // same object. Separate reads of uiState.value could not be smart-cast.
            when (val state = uiState.value) {
                // This branch takes its loading text from a string resource, while the other two
                // classes use a literal.
                FeedState.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text(
                        stringResource(id = R.string.loading),
                        color = Colors.TextMuted,
                        style = MaterialTheme.typography.bodyMedium
                    )
                }

                is ErrorState -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            state.message,
                            color = Colors.Error,
                            style = MaterialTheme.typography.titleLarge
                        )
                        // The retry calls load with the stored id. A new FeedState reaches this
                        // body only through uiState.
                        Button(
                            onClick = { viewModel.load(id) },
                            modifier = Modifier.scaleOnFocus(1.1f)
                        ) {
                            Text("Tentar novamente")
                        }
                    }
                }

                is LoadedState -> {
                    // In this branch the state is smart-cast to LoadedState, so detail is read
                    // without a null check.
                    val shortDetail = state.detail
                    val poster = shortDetail.poster
                    // The onAction, onWatch and onSelect callbacks are passed by reference, so the
                    // row decides when and with what arguments they run.
                    DoramaItemRow(
                        item = shortDetail,
                        posterUrl = viewModel.repository.imageUrl(poster),
                        onAction = onAction,
                        onWatch = onWatch,
                        onSelect = onSelect
                    )
                }
            }

            // Back button overlaid in the top-start corner, below the status bar
            ShortBackButton(
                onClose,
                Modifier
                    .align(Alignment.TopStart)
                    .statusBarsPadding()
                    .padding(start = Dimens.PaddingMedium, top = 8.dp)
            )
        }
    }
}
