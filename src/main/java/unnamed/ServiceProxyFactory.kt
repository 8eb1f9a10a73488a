/*
 * Builds ErrorBody values. It either parses a response body with Retrofit's converter or copies
 * version, code and message from an ApiResponse2.
 */
package unnamed

import okhttp3.ResponseBody
import retrofit2.Retrofit

class ServiceProxyFactory(
        private val retrofit: Retrofit
) : ErrorBodyConverter() {
    override fun convert(body: ResponseBody?): ErrorBody? {
        // A null body yields null instead of a parse attempt.
        return if (body != null) {
            // Uses the converter Retrofit picks for ErrorBody and its annotations.
            val delegate = retrofit.responseBodyConverter<ErrorBody>(
                ErrorBody::class.java,
                ErrorBody::class.java.annotations
            )
            delegate.convert(body)
        } else null
    }

    override fun convertApiError(response: ApiResponse2): ErrorBody {
        return ErrorBody(response.apiVersion, response.code, response.message)
    }
}
