package unnamed

/**
 * The payments repository's debtsResponseMapper: billing/debts' answer as the ids of the EHRs with
 * debts (the payments list's "other cards" block).
 */
class DebtsResponseMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<DebtsResponse, List<Long>>(errorBodyConverter) {

    /** A missing list reads as no debts. */
    override fun mapResponse(response: DebtsResponse): List<Long> = response.data.orEmpty()

    /** An error body reads as no debts, as the account summary's mapper (ListResultMapper) reads it. */
    override fun handleErrorBody(errorBody: ErrorBody): List<Long> = emptyList()
}
