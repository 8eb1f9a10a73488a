/*
 * Gson-mapped option with three nullable properties, each bound to its JSON key by
 * @SerializedName; keys absent from the JSON leave them null.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class FilterOption() {

    @SerializedName("available")
    var available: Boolean? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("label")
    var label: String? = null
}
