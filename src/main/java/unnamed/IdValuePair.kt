/*
 * Gson-mapped pair of JSON "id" and "value"; absent fields stay 0 and null.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class IdValuePair {
    @SerializedName("id")
    var id: Int = 0
        private set
    @SerializedName("value")
    var value: String? = null
        private set
}
