/*
 * Holds a loaded series' info, store item, details and resume map together as one
 * TitleDetailsState.
 */
package app.ui.detail2

import com.melrelin.app.core.data.SeriesInfoResponse
import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.TitleDetails

data class SeriesLoaded(
    val info: SeriesInfoResponse,
    val item: StoreItem,
    val details: TitleDetails,
    val resume: Map<Int, Long>,
) : TitleDetailsState
