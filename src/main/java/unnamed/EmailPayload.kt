/*
 * Gson body serializing one email string under the key "email".
 */
package unnamed

import com.google.gson.annotations.SerializedName


class EmailPayload(@field:SerializedName("email") private val email: String)
