/*
 * Holds the detail screen's state: loading flag, loaded detail or error text.
 */
package app.screens

import com.melrelin.app.core.data.DoramaDetail

data class DoramaDetailUiState(
    val loading: Boolean = true,
    val detail: DoramaDetail? = null,
    val error: String? = null,
)
