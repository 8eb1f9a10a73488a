/*
 * Response whose data body, a MedicalInfo, is read from the "data" JSON field.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class DecisionResponse : ApiResponse2() {
    @SerializedName("data")
    var data: DataBody? = null
        private set

    class DataBody : MedicalInfo()
}
