/*
 * Creates a loyalty history operation from a points type and an operation id.
 */
package unnamed

interface LoyaltyOperationFactory {
    fun create(pointsType: String, operationId: String): LoyaltyHistoryResponse.LoyaltyOperation
}
