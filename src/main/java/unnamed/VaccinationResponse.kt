/*
 * Gson response holding a nested VaccinationData under "data". The setters are private, so Gson's
 * reflection fills the fields, and any field missing from the JSON stays null.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

class VaccinationResponse: ApiResponse2() {
    @SerializedName("data")
    var data: VaccinationData? = null
        private set

    class VaccinationData {
        @SerializedName("creationDate")
        var creationDate: Date? = null
            private set

        @SerializedName("title")
        var title: String? = null
            private set

        @SerializedName("oid")
        var oid: String? = null
            private set
    }
}
