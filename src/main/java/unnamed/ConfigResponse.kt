/*
 * Gson model for a response whose data object holds a list of string key/value configuration
 * entries.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class ConfigResponse : ApiResponse2() {

    @SerializedName("data")
    var data: ConfigData? = null

    class ConfigData {
        @SerializedName("configs")
        var configs: List<ConfigEntry>? = null
    }

    /**
     * Either field stays null when the JSON leaves it out.
     */
    class ConfigEntry {
        @SerializedName("value")
        var value: String? = null

        @SerializedName("key")
        var key: String? = null
    }
}
