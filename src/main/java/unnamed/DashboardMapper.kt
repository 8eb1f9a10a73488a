/*
 * Turns a chat-details response into a chat list item. It requires both data and a doctor, and
 * formats a time from the doctor id. It copies the chat id and status, and builds doctor info with
 * null names and specialities as empty strings. The survey value comes from the trigger mapper.
 */
package unnamed

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class DashboardMapper(
    dependencies: ServiceProxyFactory,
    val surveyTriggerMapper: TriggerValuesKt,
    val dateFormatter: DateTimeFormatter2
) : AbstractResponseHandler<ChatDetailsResponse, ChatListItem>(dependencies) {

    override fun mapResponse(apiResponse: ChatDetailsResponse): ChatListItem {
        // Null data fails through error().
        val chatInfo = apiResponse.data ?: error("Server returned no data")
        // A null doctor throws here, so such a response yields no item.
        val doctor = chatInfo.doctor!!
        // The doctor's small photo URL; the placeholder photo is allowed.
        val appointmentDate = dateFormatter.formatTime(doctor.id, true)

        val appointmentId = chatInfo.id
        val doctorInfo = DoctorInfo2(
            doctorId = doctor.id,
            fullName = doctor.fullName.orEmpty(),
            speciality = DoctorSpecialitiesModel(
                adult = doctor.specialityInfo?.adult.orEmpty(),
                child = doctor.specialityInfo?.child.orEmpty()
            )
        )

        val status = chatInfo.status
        // Null surveys give a null survey; otherwise the mapped trigger value is wrapped in a
        // SurveyTrigger and read back through value.
        val survey = chatInfo.surveys
            ?.let { surveyTriggerMapper.getTriggerValue(it) }
            ?.let { SurveyTrigger(it) }
            ?.value
        return ChatListItem(appointmentId, doctorInfo, status, survey, appointmentDate)
    }
}
