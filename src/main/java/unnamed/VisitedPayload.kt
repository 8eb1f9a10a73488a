/*
 * Gson payload carrying a single flag under the key "visited".
 */
package unnamed

import com.google.gson.annotations.SerializedName


class VisitedPayload(@SerializedName("visited") private val visited: Boolean)
