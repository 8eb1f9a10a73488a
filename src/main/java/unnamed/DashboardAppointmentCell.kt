/*
 * Dashboard list cell for one appointment, carrying the doctor, specialities, date, time,
 * timestamp, description and whether the appointment can be cancelled.
 */
package unnamed

import android.text.SpannedString
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment

/**
 * clinicName, appointmentName and both survey arguments are plain constructor parameters, not
 * properties, so the cell does not keep them.
 */
class DashboardAppointmentCell(
        clinicName: String,
        val appointmentId: Long,
        val doctorName: String?,
        val doctorSpecialities: List<String>,
        val date: String?,
        val time: String?,
        val timestamp: Long,
        appointmentName: String,
        val description: SpannedString?,
        surveyAfterAppointment: SurveyAfterAppointment,
        surveyBeforeAppointment: QuestionnaireBeforeAppointment,
        val canCancel: Boolean
) : CellItem {

    val layoutRes: Int = R.layout.cell_dashboard_appointments_list

    override fun count(): Int = layoutRes

    /**
     * The id comes from appointmentId, so two cells for the same appointment share an id.
     */
    val id: Any
        get() = appointmentId

}
