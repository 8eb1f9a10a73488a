package unnamed

/**
 * Maps the auth/refresh response to the new pair of tokens.
 */
class RefreshAuthResponseMapper(
    errorBodyConverter: ErrorBodyConverter
) : AbstractResponseHandler<AuthResponse, AuthTokens>(errorBodyConverter) {

    override fun mapResponse(response: AuthResponse): AuthTokens =
        AuthTokens(response.accessToken, response.refreshToken)
}
