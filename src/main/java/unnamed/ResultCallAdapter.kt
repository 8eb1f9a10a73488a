/*
 * Maps session responses to AuthResult: error bodies become Failure, and successes carry the
 * access token.
 */
package unnamed

class ResultCallAdapter(factory: ServiceProxyFactory) : AbstractResponseHandler<SessionResponse, AuthResult>(factory) {

    override fun handleErrorBody(errorBody: ErrorBody): AuthResult {
        return AuthResult.Failure(errorBody)
    }

    override fun mapResponse(response: SessionResponse): AuthResult {
        response as SessionResponse
        // Throws if data or its access token is null.
        return AuthResult.Success(response.data!!.accessToken!!)
    }
}
