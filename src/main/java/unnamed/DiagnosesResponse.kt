package unnamed


import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Every field defaults to null, so absent keys stay null and callers must check each level.
 */
class DiagnosesResponse : ApiResponse2() {

    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    val data: DiagnosesData? = null

    class DiagnosesData {
        @jwmApF5SgRYOLAzhVn5OHSlX("diagnoses")
        val diagnoses: List<DiagnosisItem>? = null
    }

    class DiagnosisItem {
        @jwmApF5SgRYOLAzhVn5OHSlX("factors")
        val factors: List<RiskFactor>? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("riskGroup")
        val riskGroup: Int? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("bookingParams")
        val bookingParams: BookingParams? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("type")
        val type: String? = null
    }

    class RiskFactor {
        @jwmApF5SgRYOLAzhVn5OHSlX("title")
        val title: String? = null
    }

    class BookingParams {
        @jwmApF5SgRYOLAzhVn5OHSlX("appointmentType")
        val appointmentType: String? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("mode")
        val mode: AppointmentCategoryTypeModel? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("speciality")
        val speciality: String? = null
    }
}
