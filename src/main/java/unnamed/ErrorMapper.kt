/*
 * Turns a medical card API response into a LoadResult: an error body becomes Failure with its
 * message, or its text if there is none; success becomes Success with null items dropped.
 */
package unnamed

class ErrorMapper(factory: ServiceProxyFactory) : AbstractResponseHandler(factory) {

    override fun handleErrorBody(errorBody: ErrorBody<List<MedicalCardItem?>?>): Any? {
        return LoadResult.Failure(errorBody.message ?: errorBody.toString())
    }

    override fun handleSuccess(response: ApiResponse<List<MedicalCardItem?>?>): Any? {
        // The response is cast to MedicalCardsResponse, so a different ApiResponse subtype here
        // throws ClassCastException.
        return LoadResult.Success((response as MedicalCardsResponse).data.filterNotNull())
    }
}
