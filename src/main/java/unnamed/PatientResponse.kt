package unnamed

import com.google.gson.annotations.SerializedName

class PatientResponse : ApiResponse2() {
    @SerializedName("data") val data: PatientInfo? = null

    class PatientInfo {
        /**
         * Age is kept as nullable text, and its private setter leaves it read-only outside the
         * class.
         */
        @SerializedName("patientAge") var patientAge: String? = null
            private set
    }
}
