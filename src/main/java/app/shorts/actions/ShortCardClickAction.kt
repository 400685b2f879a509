package app.shorts.actions

import com.melrelin.app.core.data.ShortCard

/** Hands [card] to [onClick]; [kind] only tells apart the places that build it. */
class ShortCardClickAction(
    private val onClick: (ShortCard) -> Unit,
    private val card: ShortCard,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() = onClick(card)
}
