/*
 * Turns a paged chat-history response into a PageResult of AnalysisItem entries, and turns an
 * access-denied error into the initial state. mapResponse reads the pagination values first, then
 * builds one item per data entry. Any other error body goes to the base handler.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.analyzes.model.AnalysisStatusModel

class AnalysisListResponseHandler(
    factory: ServiceProxyFactory,
) : AbstractResponseHandler<ChatHistory, PageResult<AnalysisItem>>(
    factory = factory,
) {
    override fun mapResponse(
        response: ChatHistory,
    ): PageResult<AnalysisItem> {
        val number = response.pagination?.totalPages.intOrMinusOne()
        val page = response.pagination?.page.intOrMinusOne()

        // When data is null, the result is still a success, with an empty list and page and total
        // set to -1.
        return response.data?.map { item ->
            AnalysisItem(
                id = item.oid,
                title = item.name.orEmpty(),
                isNew = item.isNew.orFalse(),
                date = item.date?.let { DateTimeModel(it) },
                status = when (item.status.orEmpty()) {
                    "DONE" -> AnalysisStatusModel.DONE
                    else -> AnalysisStatusModel.IN_PROGRESS
                },
                hasFile = item.hasFile.orFalse(),
            )
        }?.let {
            PageResult.Success(
                list = it,
                page = page,
                total = number,
            )
        } ?: PageResult.Success(
            list = emptyList(),
            page = -1,
            total = -1,
        )
    }

    override fun handleErrorBody(
        errorBody: ResponseBody,
    ): PageResult<AnalysisItem> {
        val errorCode = errorBody.errorCode

        // Access denied gives Initial instead of an error result.
        if (errorCode == "COMMON_ERROR_ACCESS_DENIED") {
            return PageResult.Initial
        }

        return super.handleErrorBody(errorBody)
    }
}
