package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Response with the list of clinics; data stays null when the key is absent.
 */
class DepartmentsRequest : ApiResponse2() {

    @SerializedName("data")
    val data: List<ClinicLocation>? = null
}
