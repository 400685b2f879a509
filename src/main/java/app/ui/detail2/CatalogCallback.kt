package app.ui.detail2

import android.app.Application
import com.doramasbr.tv.R

/** Storefront callbacks: action 0 reloads the categories, any other action shows the rate-limit toast. */
class CatalogCallback(
    private val viewModel: CatalogViewModel,
    private val action: Int,
) : () -> Unit {

    override fun invoke() {
        when (action) {
            // Passes force = true to the categories call.
            0 -> viewModel.reload(force = true)
            else -> viewModel._toastEvents.tryEmit(
                viewModel.getApplication<Application>().getString(
                    R.string.toast_rate_limited
                )
            )
        }
    }
}
