/*
 * Supplies the Back and Retry contents as enum constants that are themselves three-argument
 * functions, so either can be passed wherever such a function is expected. Each invoke either
 * skips through the composer or passes its string resource, looked up via the composer, on to
 * j1_2.b.
 */
package app.player2

import com.doramasbr.tv.R
import app.ui.effects.Colors
import m0.j1_2
import v.i1_2

enum class ActionButtonContent : (i1_2, p0.p_2, Int) -> Unit {
    Back {
        override fun invoke(scope: i1_2, composer: p0.p_2, changed: Int) {
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0x11) == 16 && composer.B()) {
                // Reached only when changed masked with 0x11 is exactly 16: changed = 0x10 can
                // skip here, while changed = 0x11 gives 17 and always renders.
                composer.O()
            } else {
                // Unlike Retry, this passes Colors.textButtonLabel in the third slot and ends with
                // 384 and 131066 instead of 0 and 131070.
                j1_2.b(
                    a.a_2.y(R.string.action_back, composer), null, Colors.textButtonLabel, 0L, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 384, 0, 131066
                )
            }
        }
    },
    Retry {
        override fun invoke(scope: i1_2, composer: p0.p_2, changed: Int) {
            // Skip when nothing changed and the composer allows skipping
            if ((changed and 0x11) == 16 && composer.B()) {
                composer.O()
            } else {
                j1_2.b(
                    a.a_2.y(R.string.action_retry, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0,
                    0, null, null, composer, 0, 0, 131070
                )
            }
        }
    }
}
