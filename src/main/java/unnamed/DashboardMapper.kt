package unnamed

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class DashboardMapper(
    dependencies: ServiceProxyFactory,
    val surveyTriggerMapper: SurveyTriggerMapper,
    val dateFormatter: DateTimeFormatter2
) : AbstractResponseHandler(dependencies) {

    override fun mapResponse(apiResponse: ApiResponse2): Any {
        // Any other response type throws ClassCastException here, and null data fails through
        // error().
        apiResponse as AppointmentResponse2
        val chatInfo = apiResponse.data ?: error("Server returned no data")
        // The date is formatted with the time shown.
        val appointmentDate = dateFormatter.formatTime(chatInfo.doctor.id, showTime = true)

        val appointmentId = chatInfo.id
        val doctor = chatInfo.doctor
        val doctorInfo = DoctorInfo2(
            id = doctor.id,
            fullName = doctor.fullName,
            specialitiesInfo = DoctorSpecialitiesModel(
                adultSpecialities = doctor.specialityInfo?.adult.orEmpty(),
                childSpecialities = doctor.specialityInfo?.child.orEmpty()
            )
        )

        val status = chatInfo.status
        // The survey stays null when surveys are absent or the mapper yields null.
        val survey = chatInfo.surveys
            ?.let { surveyTriggerMapper.getTriggerValue(it) }
            ?.let { SurveyTrigger(it) }
            ?.value
        return ChatListItem(appointmentId, doctorInfo, status, survey, appointmentDate)
    }
}
