/*
 * API response with nullable status and data strings that can only be set inside the class.
 */
package unnamed

import com.google.gson.annotations.SerializedName

open class EhrSearchStatusResponse: ApiResponse2() {

    @SerializedName("status")
    var status: String? = null
        private set

    @JsonField("data")
    var data: String? = null
        private set

}
