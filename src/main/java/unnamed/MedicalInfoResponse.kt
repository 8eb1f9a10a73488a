package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Response with one medical record (an analysis or an examination) under "data".
 */
class MedicalInfoResponse : ApiResponse2() {

    @SerializedName("data")
    val data: MedicalInfo = MedicalInfo()
}
