/*
 * Carries a push token, which Gson serializes under the key pushToken.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class PushTokenRequest(
    @SerializedName("pushToken") private val pushToken: String
)
