package unnamed

class ListResultMapper(proxyFactory: ServiceProxyFactory) :
	AbstractResponseHandler<DebtEhrsResult>(proxyFactory) {



	/**
	 * Any error body yields two empty lists, so an error looks like having no records.
	 */
	override fun handleErrorBody(errorBody: ErrorBody): DebtEhrsResult {
		return DebtEhrsResult(emptyList(), emptyList())
	}

	override fun mapResponse(apiResponse: ApiResponse): DebtEhrsResult {
		// Other response types throw ClassCastException; missing data or lists become empty lists.
		val response = apiResponse as DebtDataResponse
		return DebtEhrsResult(
			response.data?.debtEhrs ?: emptyList(),
			response.data?.otherEhrs ?: emptyList()
		)
	}

}
