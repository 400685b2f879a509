/*
 * Fetches one page of shorts from the repository and passes either the result or a readable error
 * message back to the view model. The genre is sent as the query only when the source is a Genre;
 * otherwise the query is null. The page number, generation and append flag go through to
 * applyList, or to applyQuery when the call fails.
 */
package app.shorts

import com.doramasbr.tv.R
import com.melrelin.app.core.data.CurtasPage
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import app.shorts.Category2 as CurtasSource
import app.shorts.Genre as QueryState
import retrofit2.HttpException

class CurtasLoadPageJob(private val source: CurtasSource,
    private val viewModel: ShortsListViewModel,
    private val pageIndex: Int,
    private val generation: Int,
    private val append: Boolean) {

    suspend fun CoroutineScope.run() {
        var errorMessage = R.string.error_generic
        val appendMode = append
        try {
            val query = (source as? QueryState)?.genre
            val page: CurtasPage = viewModel.curtasRepository.list(query, viewModel.pageSize, pageIndex)
            viewModel.applyList(page.items, page.total, generation, appendMode)
        } catch (e: CancellationException) {
            throw e
        } catch (e: HttpException) {
            // An HTTP 429 maps to the too-many-requests text. Any other status code, for example
            // 500, falls back to the generic error string.
            val resId = if (e.code() == 429) {
                R.string.error_too_many
            } else {
                errorMessage
            }
            val message = viewModel.context.getString(resId)
            viewModel.applyQuery(appendMode, message)
        } catch (e: Exception) {
            val message = viewModel.context.getString(R.string.error_generic)
            viewModel.applyQuery(appendMode, message)
        }
    }
}
