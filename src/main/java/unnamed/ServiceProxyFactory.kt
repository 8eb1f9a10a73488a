package unnamed

class ServiceProxyFactory(
        private val retrofit: Retrofit
) : EmptyResponseConverterFactory() {
    override fun fetchResult(body: ResponseBody?): ServiceResponse? {
        // A null body yields null instead of a converted response.
        return if (body != null) {
            // Uses the converter Retrofit picks for ServiceResponse and its annotations.
            val delegate = retrofit.responseBodyConverter<ServiceResponse>(
                ServiceResponse::class.java,
                ServiceResponse::class.java.annotations
            )
            delegate.convert(body)
        } else null
    }

    override fun mapFromRequest(response: ApiResponse): ServiceResponse {
        // The last argument is always 38.
        return ServiceResponse(response.apiVersion, response.code, response.message, 38)
    }
}
