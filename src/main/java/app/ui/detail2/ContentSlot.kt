/*
 * Draws a PlaceholderCard with showOverlay and true; the scope and index arguments go unused.
 */
package app.ui.detail2

import app.ui.catalog.PlaceholderCard

class ContentSlot(val showOverlay: Boolean) : (Any?, Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, index: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as p0.p_2
        val changed = (changedArg as Number).toInt()
        // Mask 0x81: changed 0x80 gives 128 and may skip; 0x81 gives 129 and draws.
        if ((changed and 0x81) == 128 && composer.B()) {
            composer.O()
        } else {
            PlaceholderCard(showOverlay, true, composer, 48)
        }
        return Unit
    }
}
