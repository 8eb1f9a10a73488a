package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Response with one clinic, read by id; data stays null when the key is absent.
 */
class Department : ApiResponse2() {

    @SerializedName("data")
    val data: ClinicLocation? = null
}
