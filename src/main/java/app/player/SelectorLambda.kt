/*
 * Picks one of thirty two-argument behaviours by selector. Seventeen selectors are list key
 * functions taking (index, item): they cast both arguments, then return the index, a raw id, or a
 * string with a prefix such as search_, cat_, p_ or o_. Twelve are composable bodies taking
 * (composer, flags): each calls one composable with p0.d_2.Y(1) in place of the incoming flags and
 * returns Unit. Any selector outside 0 to 28, negatives included, takes the else branch and draws
 * the episodes header.
 */
package app.player

import com.melrelin.app.core.data.DoramaCard
import com.melrelin.app.core.data.DoramaGenreFacet
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.NovelaShortGenreFacet
import com.melrelin.app.core.data.ShortCard
import app.ui.screens.AppComposables
import components.Toggle
import dorama.DoramaItemRow
import episodes.EpisodesSectionHolder
import app.ui.home.HomeScreens
import novela.NovelaEpisodeItem
import app.novelas.NovelaListItem
import player.PlayerComposables
import app.ui.detail2.CategoryCard
import watch.WatchItem

/**
 * Two-argument lambdas picked by [selector]: list item key functions and
 * composable content taking a composer and its changed flags.
 */
class SelectorLambda(val selector: Int) : (Any?, Any?) -> Any? {

    // The first argument is ignored.
    constructor(ignored: Int, selector: Int) : this(selector)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            // Selectors 0 and 1 key a SidebarCategory by its index, so keys follow position, not
            // the category itself. A wrong argument type throws ClassCastException from the casts.
            0 -> {
                (p1 as Int)
                (p2 as SidebarCategory)
                p1
            }
            1 -> {
                (p1 as Int)
                (p2 as SidebarCategory)
                p1
            }
            2 -> {
                // The Int cast only checks the flags argument. Its value is not passed on;
                // p0.d_2.Y(1) is passed instead.
                val composer = p1 as p0.p_2
                (p2 as Int)
                AppComposables.ObserveActivity(p0.d_2.Y(1), composer)
                Unit
            }
            // Example: a DoramaCard whose id prints as 42 gets the key search_42, while selector 5
            // keys the same card by the id itself.
            3 -> {
                (p1 as Int)
                (p2 as DoramaCard)
                return ("search_" + p2.id)
            }
            4 -> {
                (p1 as Int)
                (p2 as DoramaGenreFacet)
                return ("cat_" + p2.genre)
            }
            5 -> {
                (p1 as Int)
                (p2 as DoramaCard)
                p2.id
            }
            // Selectors 6 and 7 key plain strings with different prefixes, so the string abc gives
            // p_abc under 6 and o_abc under 7.
            6 -> {
                (p1 as Int)
                (p2 as String)
                return ("p_" + p2)
            }
            7 -> {
                (p1 as Int)
                (p2 as String)
                return ("o_" + p2)
            }
            // Returns the index; the String is only type-checked.
            8 -> {
                (p1 as Int)
                (p2 as String)
                p1
            }
            9 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                EpisodesSectionHolder.episodes(p0.d_2.Y(1), composer)
                Unit
            }
            10 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                PlayerComposables.ProgressSliderHolder(p0.d_2.Y(1), composer)
                Unit
            }
            11 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                PlayerComposables.LoadingIndicator(p0.d_2.Y(1), composer)
                Unit
            }
            12 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                PlayerComposables.Backdrop(p0.d_2.Y(1), composer)
                Unit
            }
            // The key joins the index and streamId, using -1 when streamId is null. For example,
            // index 3 with a null streamId gives 3_-1, and index 3 with streamId 7 gives 3_7.
            13 -> {
                (p1 as Int)
                (p2 as LiveStream)
                p1.toString() + "_" + (p2.streamId ?: -1)
            }
            14 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                HomeScreens.spacerSection(p0.d_2.Y(1), composer)
                Unit
            }
            15 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                HomeScreens.languageLabel(p0.d_2.Y(1), composer)
                Unit
            }
            16 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                Toggle.ProgressBar(p0.d_2.Y(1), composer)
                Unit
            }
            // Selector 17 returns novelaId unchanged, while 18 prefixes it with search_, as
            // selectors 3 and 25 do with their ids.
            17 -> {
                (p1 as Int)
                (p2 as NovelaListItem)
                p2.novelaId
            }
            18 -> {
                (p1 as Int)
                (p2 as NovelaListItem)
                return ("search_" + p2.novelaId)
            }
            // Selectors 4, 19 and 26 all use the cat_ prefix, built from genre, genre and
            // categoryId respectively.
            19 -> {
                (p1 as Int)
                (p2 as NovelaShortGenreFacet)
                return ("cat_" + p2.genre)
            }
            // Returns the index; the episode item is only type-checked, as the WatchItem is under
            // selector 28.
            20 -> {
                (p1 as Int)
                (p2 as NovelaEpisodeItem)
                p1
            }
            21 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                DoramaItemRow.RowPlaceholder(p0.d_2.Y(1), composer)
                Unit
            }
            22 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                DoramaItemRow.RowDivider(p0.d_2.Y(1), composer)
                Unit
            }
            23 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                AppComposables.LoadingContent(p0.d_2.Y(1), composer)
                Unit
            }
            24 -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                AppComposables.EmptyContent(p0.d_2.Y(1), composer)
                Unit
            }
            25 -> {
                (p1 as Int)
                (p2 as ShortCard)
                return ("search_" + p2.id)
            }
            26 -> {
                (p1 as Int)
                (p2 as CategoryCard)
                return ("cat_" + p2.categoryId)
            }
            27 -> {
                (p1 as Int)
                (p2 as ShortCard)
                p2.id
            }
            28 -> {
                (p1 as Int)
                (p2 as WatchItem)
                p1
            }
            else -> {
                val composer = p1 as p0.p_2
                (p2 as Int)
                EpisodesSectionHolder.episodesHeader(p0.d_2.Y(1), composer)
                Unit
            }
        }
    }
}
