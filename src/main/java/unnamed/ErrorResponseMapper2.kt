/*
 * Turns a paged list response into a ReferralsState2. Any error body becomes Initial. A successful
 * body has its data converted into referral groups, with the page counts attached.
 */
package unnamed

class ErrorResponseMapper2 constructor(
    serviceProxyFactory: ServiceProxyFactory,
    private val errorBodyMapper: ReferralGroupMapper
) : AbstractResponseHandler<ApiResponse2, ReferralsState2>(serviceProxyFactory) {

    override fun handleErrorBody(errorBody: ErrorBody): ReferralsState2 {
        return ReferralsState2.Initial
    }

    public override fun mapResponse(responseDto: ApiResponse2): ReferralsState2 {
        // Only ListResponse is accepted, and any other ApiResponse2 subtype throws
        // ClassCastException here.
        responseDto as ListResponse
        // When pagination is absent, the safe call hands null to intOrMinusOne.
        val totalPages = responseDto.pagination?.totalPages.intOrMinusOne()
        val currentPage = responseDto.pagination?.page.intOrMinusOne()
        val totalSize = responseDto.pagination?.totalSize.intOrMinusOne()
        val data = responseDto.data
        return if (data != null) {
            val converted = errorBodyMapper.toReferralGroups(data)
            ReferralsState2.Success(
                referrals = converted,
                currentPage = currentPage,
                totalPage = totalPages,
                totalItems = totalSize
            )
        } else {
            // Null data gives an empty success with every count set to -1, whatever the pagination
            // says.
            ReferralsState2.Success(
                referrals = listOf(),
                currentPage = -1,
                totalPage = -1,
                totalItems = -1
            )
        }
    }
}
