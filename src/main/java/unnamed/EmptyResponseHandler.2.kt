/*
 * Response handler whose onSuccess always returns ResponseResult.Empty, whatever the response
 * holds.
 */
package unnamed

class EmptyResponseHandler(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler(errorBodyConverter) {
    override fun onSuccess(response: ApiResponse): Any = ResponseResult.Empty
}
