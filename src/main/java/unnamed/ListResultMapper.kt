/*
 * Turns a debt data response into PaymentSummaryEhrData holding the debt and tomography debt
 * lists. An error body becomes two empty lists.
 */
package unnamed

class ListResultMapper(proxyFactory: ServiceProxyFactory) :
	AbstractResponseHandler<DebtDataResponse, PaymentSummaryEhrData>(proxyFactory) {



	override fun handleErrorBody(errorBody: ErrorBody): PaymentSummaryEhrData {
		return PaymentSummaryEhrData(emptyList(), emptyList())
	}

	/**
	 * If the data or either list is null, that list becomes empty.
	 */
	override fun mapResponse(apiResponse: DebtDataResponse): PaymentSummaryEhrData {
		val response = apiResponse as DebtDataResponse
		return PaymentSummaryEhrData(
			response.getData()?.debtEhrs ?: emptyList(),
			response.getData()?.tomographyDebtEhrs ?: emptyList()
		)
	}

}
