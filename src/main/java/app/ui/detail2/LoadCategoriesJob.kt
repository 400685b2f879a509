/*
 * Fetches movie or series categories through retryOnRateLimit and maps the ApiResult to a
 * categories state. The state is stored on the view model, and applyCategories is called, only if
 * the selected kind is still the one requested.
 */
package app.ui.detail2

import com.doramasbr.tv.R
import com.melrelin.app.core.data.ApiResult
import com.melrelin.app.core.data.StoreKind
import com.melrelin.app.core.data.retryOnRateLimit
import kotlinx.coroutines.flow.update

internal suspend fun loadCategories(
    viewModel: CatalogViewModel,
    kind: StoreKind,
    refresh: Boolean,
) {
    val result = retryOnRateLimit(onFirstRateLimited = { viewModel.onRateLimited() }) {
        if (kind == StoreKind.MOVIE) viewModel.vodRepository.categories(refresh)
        else viewModel.seriesRepository.categories(refresh)
    }
    val state = when (result) {
        is ApiResult.Success -> CategoriesLoaded(result.data)
        // RateLimited is matched without "is", so it is an object; both it and Error become
        // ErrorState with different messages.
        ApiResult.RateLimited -> ErrorState(viewModel.appContext.getString(R.string.error_too_many))
        is ApiResult.Error -> ErrorState(viewModel.appContext.getString(R.string.error_generic))
    }
    // The user may have switched kinds while loading; only apply results for the current one.
    if (viewModel._state.value.selectedKind == kind) {
        viewModel._state.update { current -> current.copy(categories = state) }
        viewModel.applyCategories(kind)
    }
}
