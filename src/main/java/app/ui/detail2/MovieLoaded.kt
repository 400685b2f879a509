/*
 * Loaded movie state bundling the fetched info, store item, details and resume position in
 * milliseconds.
 */
package app.ui.detail2

import com.melrelin.app.core.data.StoreItem
import com.melrelin.app.core.data.TitleDetails
import com.melrelin.app.core.data.VodInfoResponse

data class MovieLoaded(
    val info: VodInfoResponse,
    val item: StoreItem,
    val details: TitleDetails,
    val resumeMs: Long
) : TitleDetailsState
