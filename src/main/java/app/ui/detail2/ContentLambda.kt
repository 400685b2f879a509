/*
 * Packs two unrelated lambdas into one Function1 chosen by mode: mode 0 filters a StoreItem, any
 * other mode configures NavOptionsBuilder, and each casts p1 without a check, so a mismatched
 * argument throws.
 */
package app.ui.detail2

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import app.nav.NavGraphActions
import com.melrelin.app.core.data.StoreItem

class ContentLambda(
    private val mode: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> {
                // Rating text that fails to parse counts as 0, so "abc" or null rejects the item
                // just as "0" does.
                val story = p1 as StoreItem
                return story.available &&
                    !story.posterUrl.isNullOrBlank() &&
                    (story.rating?.toFloatOrNull() ?: 0f) > 0f
            }

            else -> {
                val builder = p1 as NavOptionsBuilder
                @Suppress("UNCHECKED_CAST")
                builder.popUpTo("home", NavGraphActions(0) as PopUpToBuilder.() -> Unit)
                builder.launchSingleTop = true
                return Unit
            }
        }
    }
}
