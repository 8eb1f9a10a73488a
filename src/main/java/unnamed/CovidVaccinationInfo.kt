package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Vaccination note of an appointment; the mappers drop it when note and details are blank.
 */
class CovidVaccinationInfo {
    @SerializedName("note")
    val note: String? = null

    @SerializedName("details")
    val details: String? = null

    @SerializedName("subtitle")
    val subtitle: String? = null

    @SerializedName("reviewId")
    val reviewId: String? = null
}
