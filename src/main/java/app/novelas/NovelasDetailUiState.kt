/*
 * Immutable detail-screen state whose defaults describe a load in progress with nothing fetched
 * yet.
 */
package app.novelas

import com.melrelin.app.core.data.Novela

data class NovelasDetailUiState(
    val loading: Boolean = true,
    val novela: Novela? = null,
    val episodeId: String? = null,
    val locked: Boolean = false,
    val error: String? = null,
)
