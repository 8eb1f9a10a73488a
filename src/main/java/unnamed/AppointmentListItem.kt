/*
 * Holds one scheduled appointment as a list row with read-only display text, identifiers, time
 * bounds, permission flags and linked surveys. Through ValueProvider, count reports the row layout
 * and provideValue reports the appointment id.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel

class AppointmentListItem @JvmOverloads constructor(
    val dayOfWeek: String,
    val clinicName: String,
    val appointmentId: Long,
    val time: String,
    val address: String,
    val doctorSpecialities: List<String>,
    val room: String,
    val phone: String,
    val slotId: Long,
    val appointmentName: String,
    val dateTime: CharSequence,
    val appointmentType: AppointmentTypeModel,
    val canReschedule: Boolean,
    val canCancel: Boolean,
    val startMillis: Long,
    val endMillis: Long,
    val notes: String,
    val surveyAfterAppointment: SurveyAfterAppointment,
    val questionnaireBeforeAppointment: QuestionnaireBeforeAppointment,
    val telemedLink: String? = null
) : ValueProvider<Any> {
    /**
     * Returns a layout resource id rather than a number of items; layoutResId is set during
     * construction.
     */
    override fun count(): Int = layoutResId
    val layoutResId: Int = R.layout.cell_appointments_list

    /**
     * The Long id is boxed as Any, so callers must cast it back.
     */
    override fun provideValue(): Any = appointmentId
}
