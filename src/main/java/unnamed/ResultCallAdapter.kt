package unnamed

class ResultCallAdapter(factory: ServiceProxyFactory) : AbstractResponseHandler(factory) {

    override fun handleErrorBody(errorBody: ResponseBody): AuthResult {
        return AuthResult.Failure(errorBody)
    }

    override fun handleSuccessBody(response: ApiResponse2): AuthResult {
        // This cast throws ClassCastException if any other ApiResponse2 subtype reaches this
        // method.
        response as SessionResponse
        return AuthResult.Success(response.data.token)
    }
}
