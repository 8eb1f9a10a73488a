package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * One vaccination as vaccines/{id} sends it (VaccinationsApiService.getVaccination): the fields VaccinationModel shows, named
 * as the vaccinations list's records name theirs (date, infection, infectionType, vaccine, procedure) and the medical records'
 * doctor (id, fullName). Every field may be absent.
 */
class FullVaccinationResponse : ApiResponse2() {
    @SerializedName("data")
    val data: Data? = null

    class Data {
        @SerializedName("date")
        val date: Date? = null

        @SerializedName("title")
        val title: String? = null

        @SerializedName("infection")
        val infection: String? = null

        @SerializedName("infectionType")
        val infectionType: String? = null

        @SerializedName("vaccine")
        val vaccine: String? = null

        @SerializedName("seriesAndType")
        val seriesAndType: String? = null

        @SerializedName("procedure")
        val procedure: String? = null

        @SerializedName("patientName")
        val patientName: String? = null

        @SerializedName("doctor")
        val doctor: Doctor? = null
    }

    class Doctor {
        @SerializedName("id")
        val id: Long? = null

        @SerializedName("fullName")
        val fullName: String? = null
    }
}
