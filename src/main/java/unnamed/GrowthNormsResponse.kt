/*
 * Wraps the growth norms under the JSON key "data"; null when missing.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class GrowthNormsResponse : ApiResponse2() {

    @SerializedName("data")
    val data: GrowthNormsDto? = null
}
