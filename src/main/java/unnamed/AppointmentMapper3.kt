/*
 * Turns an appointments response into an AppointmentModel and throws IllegalArgumentException when
 * the payload or its date is missing. The nested appointment type becomes an AppointmentTypeModel.
 * Absent text fields become empty strings and an absent inFuture becomes false. Survey and
 * questionnaire parts are both built by the injected mapper from the same surveys field.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

class AppointmentMapper3(
	proxyFactory: ServiceProxyFactory,
	val surveyMapper: AppointmentMapper2
) : AbstractResponseHandler<AppointmentsResponse2, Any>(proxyFactory) {
	override fun mapResponse(response: AppointmentsResponse2): Any {
		val data = (response as AppointmentsResponse2).data
			?: throw IllegalArgumentException("Server returned invalid data")
		// The date is the only field inside the payload with no default, so a null date fails the
		// whole mapping.
		val date = data.date?.let(::DateTimeModel)
			?: throw IllegalArgumentException("Server returned invalid data: unable to retrieve date of an appointment")
		val appointmentInfo = data.appointmentType
		// With no appointment type info, code and title both fall back to empty strings.
		val appointmentType = appointmentInfo?.code ?: ""
		val title = appointmentInfo?.title ?: ""
		val type = AppointmentTypeModel(
			appointmentType,
			title,
			"",
			appointmentInfo?.isOnline.booleanOrFalse()
		)

		// Duration defaults to 30 when absent. A missing patient type, or one that names no
		// PatientType constant, becomes ADULT.
		return AppointmentModel(
			AppointmentHelpers.longOrMinusOne(data.id),
			data.inFuture ?: false,
			"",
			date,
			null,
			null,
			data.name ?: "",
			DoctorSpecialitiesModel(listOf(), listOf()),
			PatientType.values().firstOrNull { it.name == appointmentInfo?.patientType } ?: PatientType.ADULT,
			type,
			data.status,
			appointmentInfo?.duration ?: 30L,
			data.telemedLink ?: "",
			"",
			surveyMapper.toSurvey(data.surveys),
			surveyMapper.toQuestionnaire(data.surveys)
		)
	}
}
