/*
 * Implements AppointmentConfirmationRepository by assembling RxJava Single chains instead of doing
 * work directly, so nothing runs until the returned Single is subscribed. Each chain starts from a
 * deferred callable or an apiService call, then passes through mapping functions built from the
 * injected dependencies. confirmAppointment, makeUserAppointment and getConfirmationInfo all end
 * with the same flatMap through OptionalAppointmentsMapper.APPOINTMENTS_MAPPER, while
 * updateAppointment stops after its own handler. The class holds no mutable state of its own;
 * every call builds a fresh chain.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFromCallable
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleFlatMap
import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.data.appointments.confirmation.api.services.AppointmentConfirmationApiService
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentConfirmationService(
        val dataSource: PollingTimeout,
        val apiService: AppointmentConfirmationApiService,
        val schedulerProvider: AppointmentQuestionnaireConverter,
        val requestMapper: AppointmentDetailsMapper,
        val converter: AppointmentLimitErrorConverter,
        val dispatcher: AppointmentBookingConverter,
        val mapper: ResultCallAdapter) : AppointmentConfirmationRepository {

    /**
     * payerId arrives as a String here, while makeUserAppointment takes it as a Long.
     */
    override fun confirmAppointment(
            scheduleId: Long,
            patientId: Long,
            doctorId: Long,
            phone: String,
            payerId: String,
            doctorName: String,
            date: DateModel,
            timeToStart: DateTimeModel,
            payer: AppointmentPayerModel): SingleFlatMap<*, *> {
        // AppointmentEventCallable takes doctorId before patientId, the reverse of this method's
        // parameters; both are Long, so a swap would still compile.
        val callable = AppointmentEventCallable(scheduleId, doctorId, patientId, phone, doctorName, payerId, date, timeToStart, payer)
        // SingleFromCallable runs the callable only on subscription, and its result is flattened
        // through MappingFunction, which receives this service.
        val confirmed = SingleFlatMap(SingleFromCallable<Any>(callable), MappingFunction(1, this) as io.reactivex.functions.Function<Any, io.reactivex.Single<Any>>)
        // The flattened result is transformed with DispatchingFunction wrapping the injected
        // converter.
        val converted = SingleMap(confirmed, DispatchingFunction(1, converter) as io.reactivex.functions.Function<Any, Any>)
        return SingleFlatMap(converted, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
    }

    override fun makeUserAppointment(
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
            guest: Boolean): SingleFlatMap<*, *> {
        val df = DateFormatUtils.isoNotUtc
        // The visit time is sent as a local ISO string built from dateTime.date.time.
        val dateTimezone = DateFormatUtils.formatIsoLocal(dateTime.date.time)

        // When appointmentDate is null, bornDate stays null and the request carries no date for
        // that field.
        val bornDate = if (appointmentDate != null) appointmentDate.date else null

        // Arguments are positional and many share a type (String or Long), so the order must match
        // AppointmentRequest3's constructor exactly or fields swap silently.
        val request = AppointmentRequest3(
                scheduleId,
                doctorId,
                kid,
                phone,
                kind,
                patientId,
                payerId,
                dateTimezone,
                areaName,
                doctorName,
                bornDate,
                email,
                patronymic,
                comment,
                surname,
                payer,
                guest)
        // The same request object is handed to AppointmentStatusPollFunction, so the step after
        // the API reply works with the values that were sent.
        val response = SingleFlatMap(apiService.tryMakeUserAppointment(request), AppointmentStatusPollFunction(this, request) as io.reactivex.functions.Function<Any, io.reactivex.Single<Any>>)
        // The reply is then mapped by SwitchingLambda over the injected schedulerProvider.
        val converted = SingleMap(response, SwitchingLambda(4, schedulerProvider))
        return SingleFlatMap(converted, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
    }

    override fun updateAppointment(appointmentId: Int,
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
                                   payer: AppointmentPayerModel): SingleFlatMap<*, *> {
        // Argument order again differs from the parameter list, and most are Strings, so it must
        // be checked against AppointmentParamsCallable's constructor.
        val callable = AppointmentParamsCallable(
                appointmentId,
                scheduleId,
                doctorId,
                patientId,
                payerId,
                kid,
                patronymic,
                name,
                email,
                doctorName,
                phone,
                areaName,
                surname,
                date,
                time,
                payer
        )
        // This chain has no APPOINTMENTS_MAPPER step, so subscribers get whatever ActionHandler2
        // emits.
        return SingleFlatMap(SingleFromCallable<Any>(callable), ActionHandler2(3, this) as io.reactivex.functions.Function<Any, io.reactivex.Single<Any>>)
    }

    override fun getConfirmationInfo(
            parentPatientId: Long,
            payerId: Long?, patientType: PatientType, patientBirthday: DateTimeModel, patientName: String, patientSurname: String): SingleFlatMap<*, *> {
        val api = apiService
        val df = DateFormatUtils.isoNotUtc
        // The birthday uses the same local ISO formatting as makeUserAppointment, and patientType
        // is sent by its enum constant name.
        val info = api
                .getAppointmentConfirmationInfo(parentPatientId, payerId, DateFormatUtils.formatIsoLocal(patientBirthday.date.time),
                        patientType.name, patientName, patientSurname)
        // ConfirmationInfoMapper also receives patientType, so it can map the reply based on the
        // patient's type as well as the response itself.
        val mapped = SingleMap(info, ConfirmationInfoMapper(this, patientType, 0))
        return SingleFlatMap(mapped, OptionalAppointmentsMapper.APPOINTMENTS_MAPPER)
    }
}
