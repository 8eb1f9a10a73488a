package unnamed

/**
 * Body of auth/refresh: the stored refresh token.
 */
class RefreshRequest(
    @JsonField("refreshToken")
    private val refreshToken: String
)
