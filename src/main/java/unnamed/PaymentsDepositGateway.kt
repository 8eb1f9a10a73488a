/*
 * Passes format calls to SummaryRepository.loadSummary with objectId and forceRefresh, and ignores
 * queryParam.
 */
package unnamed

import unnamed.Single

class PaymentsDepositGateway(
    private val source: SummaryRepository,
) : TextFormatter2 {

    override fun format(objectId: String, queryParam: String, forceRefresh: Boolean): Single<Any> {
        return source.loadSummary(objectId, forceRefresh)
    }
}
