package unnamed

import okhttp3.ResponseBody

/**
 * Turns an HTTP error body, or a success body that sets the error flag, into an ErrorBody.
 */
abstract class ErrorBodyConverter {
    abstract fun convert(body: ResponseBody?): ErrorBody?

    abstract fun convertApiError(response: ApiResponse2): ErrorBody
}
