/*
 * Declares the backend's booking confirmation calls. Each one returns Single<*>, so a caller must
 * cast the emitted value to the type it expects.
 */
package unnamed

import io.reactivex.Single
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * Booking confirmation calls of the backend (implemented by AppointmentConfirmationService); the
 * confirm-step use cases hold it.
 */
interface AppointmentConfirmationRepository {

    /**
     * Confirms a booking on a schedule slot. Here payerId is a String and scheduleId is required.
     */
    fun confirmAppointment(
        scheduleId: Long,
        patientId: Long,
        doctorId: Long,
        phone: String,
        payerId: String,
        doctorName: String,
        date: DateModel,
        timeToStart: DateTimeModel,
        payer: AppointmentPayerModel
    ): Single<*>

    /**
     * The only call with a nullable scheduleId and a guest flag, and its payerId is a Long.
     * appointmentDate, comment, patronymic, surname and email may be null.
     */
    fun makeUserAppointment(
        scheduleId: Long?,
        doctorId: Long,
        kid: String,
        phone: String,
        patientId: Long,
        payerId: Long,
        doctorName: String,
        areaName: String,
        dateTime: DateTimeModel,
        kind: String,
        appointmentDate: DateModel?,
        comment: String?,
        patronymic: String?,
        surname: String?,
        email: String?,
        payer: AppointmentPayerModel,
        guest: Boolean
    ): Single<*>

    /**
     * Changes the appointment given by appointmentId; all of its slot, patient, doctor and payer
     * fields are required.
     */
    fun updateAppointment(
        appointmentId: Int,
        scheduleId: Long,
        patientId: Long,
        doctorId: Long,
        payerId: String,
        kid: String,
        phone: String,
        doctorName: String,
        areaName: String,
        surname: String,
        name: String,
        patronymic: String,
        email: String,
        date: DateModel,
        time: DateTimeModel,
        payer: AppointmentPayerModel
    ): Single<*>

    /**
     * Asks for a patient's confirmation details; payerId is the only parameter that may be null.
     */
    fun getConfirmationInfo(
        parentPatientId: Long,
        payerId: Long?,
        patientType: PatientType,
        patientBirthday: DateTimeModel,
        patientName: String,
        patientSurname: String
    ): Single<*>
}
