package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Body of auth/refresh: the stored refresh token.
 */
class RefreshRequest(
    @SerializedName("refreshToken")
    private val refreshToken: String
)
