package app.player

import android.content.Context
import android.widget.Toast
import com.doramasbr.tv.R
import com.melrelin.app.core.data.StoreItem

/**
 * Store-item click handler: passes available items on, and shows a short toast for unavailable
 * ones. Both branches behave the same.
 */
class UnavailableToastHandler(
    val onInstallPlugin: (StoreItem) -> Unit,
    val context: Context,
    val branch: Int,
) : Function1<StoreItem, Unit> {
    /**
     * Availability is checked at click time, so unavailable items never reach onInstallPlugin. The
     * same item reaches it on a later click once available.
     */
    override fun invoke(item: StoreItem) {
        when (branch) {
            0 -> {
                if (item.available) {
                    onInstallPlugin(item)
                } else {
                    // Shows a short toast with the content_unavailable string, and nothing else
                    // changes.
                    Toast.makeText(context, R.string.content_unavailable, Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                if (item.available) {
                    onInstallPlugin(item)
                } else {
                    Toast.makeText(context, R.string.content_unavailable, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
