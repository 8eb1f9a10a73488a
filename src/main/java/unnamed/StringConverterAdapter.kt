/*
 * A successful value becomes ChangeEmail, and an error body's message becomes KeepEmail.
 */
package unnamed

class StringConverterAdapter(serviceProxyFactory: ServiceProxyFactory) :
    AbstractResponseMapper(serviceProxyFactory) {
    override fun mapSuccess(
        response: ApiResponse2,
        value: Any?
    ) = EmailChangeResult.ChangeEmail(value as String)

    override fun handleErrorBody(errorBody: ResponseBody) =
        EmailChangeResult.KeepEmail(errorBody.message)
}
