/*
 * Models the Gson-deserialized diagnoses response as nested classes: data, then a list of
 * diagnoses, each with risk factor titles, a risk group, a type and booking parameters. Every
 * field is nullable and initialised to null, so keys missing from the JSON stay null, and readers
 * must check each level.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class DiagnosesResponse : ApiResponse2() {

    @SerializedName("data")
    val data: DiagnosesData? = null

    class DiagnosesData {
        @SerializedName("diagnoses")
        val diagnoses: List<DiagnosisItem>? = null
    }

    class DiagnosisItem {
        @SerializedName("factors")
        val factors: List<RiskFactor>? = null

        @SerializedName("riskGroup")
        val riskGroup: Int? = null

        @SerializedName("bookingParams")
        val bookingParams: BookingParams? = null

        @SerializedName("type")
        val type: String? = null
    }

    class RiskFactor {
        @SerializedName("title")
        val title: String? = null
    }

    class BookingParams {
        @SerializedName("appointmentType")
        val appointmentType: String? = null

        @SerializedName("mode")
        val mode: AppointmentCategoryTypeModel? = null

        @SerializedName("speciality")
        val speciality: String? = null
    }
}
