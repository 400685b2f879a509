package app.actions

import com.melrelin.app.core.data.DoramaCard

/** Hands [card] to [onClick]; [kind] only tells apart the places that build it. */
class SeriesCardClickAction(
    private val kind: Int,
    private val onClick: (DoramaCard) -> Unit,
    private val card: DoramaCard,
) : () -> Unit {
    override fun invoke() = onClick(card)
}
