/*
 * Gson model: a nested "data" object holding a "cabinet" string, each null when absent.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class CabinetResponse : ApiResponse2() {
    @SerializedName("data")
    val data: CabinetData? = null

    class CabinetData {
        @SerializedName("cabinet")
        val cabinet: String? = null
    }
}
