package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

/**
 * One appointment of the patient, as the appointment mappers build it for the lists and the
 * dashboard.
 */
class AppointmentModel(
    val id: Long,
    val inFuture: Boolean,
    val inRoom: String,
    val dateTime: DateTimeModel,
    val doctorName: String?,
    val doctorPhoto: String?,
    val appointmentTypeTitle: String,
    val doctorSpecialities: DoctorSpecialitiesModel,
    val patientType: PatientType,
    val type: AppointmentTypeModel,
    val status: AppointmentStatusModel?,
    val duration: Long,
    val telemedLink: String?,
    val price: String,
    val postInterview: SurveyAfterAppointment,
    val preInterview: QuestionnaireBeforeAppointment
)
