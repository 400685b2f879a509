/*
 * Runs one of seven click actions chosen by kind, using four untyped captured values that each
 * branch casts to the types it needs. A value of the wrong type throws ClassCastException at click
 * time, not at construction. Branches that change a view model's filter or selection then launch a
 * CacheResetJob on the captured coroutine scope with the grid state.
 */
package app.screens

import androidx.compose.foundation.lazy.grid.LazyGridState
import app.ui.detail2.CategoryCard
import app.catalog.CatalogItem as BlogPostHeader
import app.catalog.Curta
import app.catalog.DoramaItem
import app.catalog.SerieItem
import app.novelas.AllNovelasOrigin
import app.novelas.NovelaOrigin
import app.novelas.NovelaListItem
import app.novelas.NovelasUiState
import app.novelas.NovelasViewModel
import app.shorts.ShortsListViewModel
import com.melrelin.app.core.data.DoramaGenreFacet
import com.melrelin.app.core.data.NovelaShortGenreFacet
import com.melrelin.app.core.data.ShortDetail
import com.melrelin.app.core.data.ShortEpisodeView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Click callbacks for the catalog screens; [kind] selects which one.
 */
class ShortsActionLambda(
  val first: Any?,
  val second: Any?,
  val third: Any?,
  val fourth: Any?,
  val kind: Int,
) : () -> Unit {
  override operator fun invoke() {
    // Any kind outside 0 to 5, not only 6, takes the final item-tap branch.
    when (kind) {
      0 -> { // genre chip toggle
        (first as DoramasViewModel).setGenreFilter((second as DoramaGenreFacet).genre)
        (third as CoroutineScope).launch(block = CacheResetJob(fourth as LazyGridState, null, 1))
      }
      1 -> { // content tile tap
        // BlogPostHeader is CatalogItem under an import alias. The three subtypes are checked in
        // order, each with a callback of different arity, and any other subtype throws
        // NoWhenBranchMatchedException.
        val item = first as BlogPostHeader
        if (item is DoramaItem) {
          (second as (Any?) -> Unit).invoke(item.item)
        } else if (item is Curta) {
          (third as (Any?, Any?) -> Unit).invoke(item.shortId, item.episode)
        } else {
          if (item !is SerieItem) {
            throw NoWhenBranchMatchedException()
          }
          (fourth as (Any?, Any?, Any?) -> Unit).invoke(item.seriesId, item.episodeId, item.kind)
        }
      }
      2 -> { // tag chip toggle
        (first as NovelasViewModel).search((second as NovelaShortGenreFacet).genre)
        (third as CoroutineScope).launch(block = CacheResetJob(fourth as LazyGridState, null, 9))
      }
      3 -> { // store tab pick
        (first as NovelasViewModel).selectOrigin(second as NovelaOrigin)
        (third as CoroutineScope).launch(block = CacheResetJob(fourth as LazyGridState, null, 11))
      }
      4 -> { // list row tap
        // The AllNovelasOrigin tab uses second, and any other tab uses fourth; both callbacks
        // receive only the item id.
        val item = third as NovelaListItem
        ((if ((first as NovelasUiState).tab == AllNovelasOrigin) second else fourth) as (Any?) -> Unit).invoke(item.id)
      }
      5 -> { // episode chip tap
        val detail = third as ShortDetail
        val episode = first as ShortEpisodeView
        // A locked episode goes to second with just the show id. An unlocked one goes to fourth
        // with the id, the episode number (which may be null) and the first audio's hls link, or
        // "" when audios is empty.
        if (episode.locked) {
          (second as (String) -> Unit).invoke(detail.id)
        } else {
          (fourth as (String, Int?, String) -> Unit).invoke(detail.id, episode.number, episode.audios.firstOrNull()?.hls ?: "")
        }
      }
      else -> { // item tap
        (first as ShortsListViewModel).selectCard((second as CategoryCard).categoryId)
        (third as CoroutineScope).launch(block = CacheResetJob(fourth as LazyGridState, null, 13))
      }
    }
  }
}
