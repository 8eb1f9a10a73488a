/*
 * Turns a paged appointments response into an AppointmentsState. Each appointment becomes an
 * AppointmentModel, and any appointment without an id, start time or doctor is dropped, as is any
 * that isAppointmentIncluded rejects. Missing optional fields get defaults: type code FIRST,
 * patient type ADULT and a 30-minute duration. An access-denied error body maps to Loading, and
 * any other error code throws.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

open class ScheduledAppointmentsMapper(
    errorBodyConverter: ErrorBodyConverter,
    val config: DoctorPhotoUrlResolver,
    val converter: QuestionnaireMapper
) : AbstractResponseHandler<AppointmentsResponse, AppointmentsState>(errorBodyConverter) {
    /**
     * Kotlin's error() throws IllegalStateException, so COMMON_ERROR_ACCESS_DENIED is the only
     * code that yields a state.
     */
    final override fun handleErrorBody(errorBody: ErrorBody): AppointmentsState {
        return when (errorBody.code) {
            "COMMON_ERROR_ACCESS_DENIED" -> AppointmentsState.Loading
            else -> error("Common error occurred on server side")
        }
    }

    final override fun mapResponse(response: AppointmentsResponse): AppointmentsState {
        val appointmentsResponse = response as AppointmentsResponse
        val totalPages = appointmentsResponse.pagination?.totalPages.intOrMinusOne()
        val page = appointmentsResponse.pagination?.page.intOrMinusOne()
        // A null appointments list gives an empty Success with page and total both -1. A present
        // list keeps the parsed page numbers even if every item is dropped.
        return appointmentsResponse.appointments?.mapNotNull { it.toAppointmentModel() }
            ?.let { AppointmentsState.Success(it, page, totalPages) }
            ?: AppointmentsState.Success(emptyList(), -1, -1)
    }

    /**
     * Returns null to drop an item, which mapNotNull then filters out. The id check runs first, so
     * isAppointmentIncluded only sees appointments that have an id.
     */
    private fun AppointmentsResponse.Appointment.toAppointmentModel(): AppointmentModel? {
        val id = this.id ?: return null
        if (!isAppointmentIncluded(this)) return null
        val rawDateTime = this.appointmentTime?.datetime ?: return null
        val dateTime = DateTimeModel(rawDateTime)
        val doctor = this.doctor ?: return null
        val specialities = DoctorSpecialitiesModel(
            doctor.specialityInfo?.schedule?.adult?: emptyList(),
            doctor.specialityInfo?.schedule?.child?: emptyList()
        )
        val appointmentType = this.appointmentType
        val type = AppointmentTypeModel(
            appointmentType?.code ?: "FIRST",
            appointmentType?.title.orEmpty(),
            "",
            appointmentType?.isOnline.booleanOrFalse()
        )
        // valueOf throws IllegalArgumentException for a string that is not a PatientType constant,
        // which aborts the whole response.
        val patientType = PatientType.valueOf(appointmentType?.patientType ?: "ADULT")
        val clinicName = this.clinic?.name.orEmpty()
        val doctorName = doctor.fullName.orEmpty()
        val appointmentTypeName = appointmentType?.title.orEmpty()
        val doctorPhoto = doctor.doctorId?.toLong()?.let { config.formatTime(it, true) }
        val status = this.status
        val duration = this.appointmentTime?.duration ?: 30L
        val link = this.telemedLink
        // A missing price, or one of zero or less, becomes an empty string. A price of 1500
        // becomes "1500.0".
        val price = this.price?.toDouble()
            ?.takeIf { it > 0.0 }
            ?.toString()
            .orEmpty()

        val postInterview = converter.toSurveyAfterAppointment(this.surveys)
        val preInterview = converter.toQuestionnaireBeforeAppointment(this.surveys)

        // A null inFuture counts as false.
        val inFuture = this.inFuture == true

        return AppointmentModel(
            id = id,
            inFuture = inFuture,
            inRoom = clinicName,
            dateTime = dateTime,
            doctorName = doctorName,
            doctorPhoto = doctorPhoto,
            appointmentTypeTitle = appointmentTypeName,
            doctorSpecialities = specialities,
            patientType = patientType,
            status = status,
            type = type,
            duration = duration,
            telemedLink = link,
            price = price,
            postInterview = postInterview,
            preInterview = preInterview
        )
    }

    /**
     * Keeps everything by default; because the class is open, a subclass can override this to
     * filter.
     */
    open fun isAppointmentIncluded(appointment: AppointmentsResponse.Appointment) = true

    companion object {
        /**
         * Приём считается не завершённым, пока не прошли его длительность и ещё 20 минут
         */
        @JvmStatic
        fun isNotExpired(appointment: AppointmentsResponse.Appointment): Boolean {
            val duration = appointment.appointmentTime?.duration ?: 30L
            val startTime = appointment.appointmentTime?.datetime?.time
            // Example: a 10:00 start with the default 30 minutes stays unexpired until 10:50. A
            // missing start counts as epoch 0, so that appointment is always expired.
            val endTime = duration * 60000L + ((startTime ?: 0L) + 1200000L)
            val currentTimeMillis = System.currentTimeMillis()
            DateTimeModel(currentTimeMillis)
            return currentTimeMillis < endTime
        }
    }
}
