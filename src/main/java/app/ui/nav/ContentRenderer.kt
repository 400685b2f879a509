/*
 * Supplies the per-item body of composable content, with kind choosing one of four bodies: 0
 * handles a navigation entry, 1 a LiveStream row, 2 a ShortCard, and any other value a String
 * chip. The content, selection and action fields hold different types for each kind, and each
 * branch casts them, so a mismatched type throws ClassCastException. Kinds 1 to 3 follow one
 * pattern: build a bit mask from the changed argument and maybe call composer.O() instead of
 * drawing. Otherwise they read the item at the given index, decide whether it is selected, reuse
 * or rebuild a cached click action, and draw the item.
 */
package app.ui.nav

import app.shorts.ShortClickAction
import app.shorts.ShortsListViewModel
import app.ui.common.ItemClickAction
import app.ui.detail.SelectableChip
import app.ui.detail.ShortCardItem
import app.ui.live.LiveStreamItem
import com.melrelin.app.core.data.LiveStream
import com.melrelin.app.core.data.ShortCard
import com.google.crypto.tink.shaded.protobuf.r1_2
import kotlin.jvm.internal.Lambda

class ContentRenderer(
    @JvmField val content: Any?,
    @JvmField val selection: Any?,
    @JvmField val action: Any?,
    @JvmField val kind: Int,
) : Lambda<Unit>(4), Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * The four arguments arrive untyped; kind 0 uses only the first three, while the other kinds
     * read item as a list index and changedArg as an integer mask.
     */
    override fun invoke(scope: Any?, item: Any?, composerArg: Any?, changedArg: Any?) {
        when (kind) {
            0 -> {
                val contentScope = scope as o.h_2
                var entry = item as h6.k_2?
                val composer = composerArg as p0.p_2
                // Unless the flag is set, the last visible entry equal to the target is rendered.
                if (!((selection as p0.w0_2).value as Boolean)) {
                    // target keeps the incoming entry so it can be compared after entry is
                    // overwritten on the next line.
                    val target = entry
                    // If no list element equals target, entry becomes null and nothing is passed
                    // to r1_2.b; a list element that is not an h6.k_2 throws during the search.
                    entry = ((action as p0.h2_2).value as List<*>).lastOrNull { target == it as h6.k_2 } as h6.k_2?
                }
                if (entry != null) {
                    r1_2.b(
                        entry,
                        content as y0.c_2,
                        x0.f_2.b(-1263531443, a2.f1_2(4, entry, contentScope), composer),
                        composer,
                        384
                    )
                }
            }
            1 -> {
                val listScope = scope as w.b_2
                val index = (item as Number).toInt()
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                val onSelect = action as Function1<*, *>
                // When bits 2 and 4 of changed (mask 6) are both clear, dirty takes 4 or 2 from
                // composer.f(listScope) ORed into changed; otherwise changed is used as is.
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.f(listScope)) 4 else 2) or changed
                } else {
                    changed
                }
                // 0x93 keeps bits 128, 16, 2 and 1, and 146 is 128+16+2, so the skip needs bit 128
                // from changed, bits 16 and 2 set and bit 1 clear, plus composer.B() true.
                // Example: changed 0 never sets bit 128, so the item is always drawn; changed 128
                // with composer.f and composer.d both false gives 130|16 = 146.
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.B()
                ) {
                    composer.O()
                } else {
                    // An index outside content throws IndexOutOfBoundsException, and every element
                    // read here must be a LiveStream.
                    val stream = (content as List<*>)[index] as LiveStream
                    composer.T(-853773980)
                    // A null streamId is never selected, even when selection is also null;
                    // streamId 5 with selection 5 is selected.
                    val selected = stream.streamId != null && stream.streamId == selection as Int?
                    composer.T(-858822486)
                    // The Boolean or does not short-circuit, so both composer.f calls run on every
                    // pass.
                    val invalid = composer.f(stream) or composer.f(onSelect)
                    var onClick = composer.K()
                    // A new ItemClickAction is built and handed to composer.d0 only when invalid
                    // is true or composer.K() returned the object p0.l_2.a; otherwise the earlier
                    // object is reused.
                    if (invalid || onClick === p0.l_2.a) {
                        onClick = ItemClickAction(7, stream, onSelect)
                        composer.d0(onClick)
                    }
                    composer.q(false)
                    LiveStreamItem(stream, selected, onClick as Function0<*>, composer, 0)
                    composer.q(false)
                }
            }
            2 -> {
                val gridScope = scope as x.j_2
                val index = (item as Number).toInt()
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                val onOpen = action as Function1<*, *>
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.f(gridScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.B()
                ) {
                    composer.O()
                } else {
                    val card = (content as List<*>)[index] as ShortCard
                    composer.T(-1073519997)
                    val viewModel = selection as ShortsListViewModel
                    val poster = card.poster
                    // The image URL is looked up on every pass through this branch, before the
                    // cached click action is checked.
                    val imageUrl = viewModel.imageRepository.imageUrl(poster)
                    composer.T(1489393424)
                    // The card goes through composer.h here, where the other kinds use composer.f
                    // for their item.
                    val invalid = composer.f(onOpen) or composer.h(card)
                    var onClick = composer.K()
                    if (invalid || onClick === p0.l_2.a) {
                        onClick = ShortClickAction(onOpen, card, 3)
                        composer.d0(onClick)
                    }
                    composer.q(false)
                    ShortCardItem(card, imageUrl, null, onClick as Function0<*>, composer, 0, 4)
                    composer.q(false)
                }
            }
            else -> {
                val listScope = scope as w.b_2
                val index = (item as Number).toInt()
                val composer = composerArg as p0.p_2
                val changed = (changedArg as Number).toInt()
                val onSelect = action as Function1<*, *>
                val dirty = if ((changed and 6) == 0) {
                    (if (composer.f(listScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if (((if ((changed and 0x30) == 0) dirty or (if (composer.d(index)) 32 else 16) else dirty) and 0x93) == 146 &&
                    composer.B()
                ) {
                    composer.O()
                } else {
                    // Elements must be non-null Strings, so a null selection never matches; "A"
                    // with selection "A" is selected.
                    val value = (content as List<*>)[index] as String
                    composer.T(-1326880564)
                    val selected = value == selection as String?
                    composer.T(2035408778)
                    val invalid = composer.f(onSelect) or composer.f(value)
                    var onClick = composer.K()
                    if (invalid || onClick === p0.l_2.a) {
                        // Unlike kind 1, onSelect comes before the value here, and the tag is 9.
                        onClick = ItemClickAction(9, onSelect, value)
                        composer.d0(onClick)
                    }
                    composer.q(false)
                    SelectableChip(value, selected, onClick as Function0<*>, composer, 0)
                    composer.q(false)
                }
            }
        }
    }
}
