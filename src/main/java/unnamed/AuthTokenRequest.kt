/*
 * Request body that pairs an access and refresh token with a fixed audience value.
 */
package unnamed


class AuthTokenRequest(
    @JsonKey("accessToken") private val accessToken: String,
    @JsonKey("refreshToken") private val refreshToken: String
) {
    @JsonKey("audience")
    private val audience = "MOBILE_LK"
}
