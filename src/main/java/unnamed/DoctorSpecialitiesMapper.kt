/*
 * Converts a paged chat response into ChatPageResult.Success, which carries one ChatItemModel per
 * chat plus the current and total page numbers. Each chat's doctor becomes a DoctorInfo2 whose
 * adult and child speciality lists default to empty. Survey triggers pass through the injected
 * specialitiesMapper before being wrapped in a SurveyTrigger.
 */
package unnamed

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel
import ru.syrivel.lk.domain.survey.model.SurveyTrigger

class DoctorSpecialitiesMapper(
    proxyFactory: ServiceProxyFactory,
    val specialitiesMapper: TriggerValuesKt
) : AbstractResponseHandler<ChatDto, ChatPageResult>(proxyFactory) {
    override fun mapResponse(response: ChatDto): ChatPageResult = response.run {
        // When pageInfo or a page field is missing, numberOrDefault supplies the number; both page
        // values are narrowed to Int at the end.
        val totalPages = pageInfo?.totalPages.numberOrDefault()
        val currentPage = pageInfo?.currentPage.numberOrDefault()
        ChatPageResult.Success(
            items.map { chat ->
                ChatItemModel(
                    itemId = chat.itemId,
                    doctor = chat.doctor.run {
                        // fullName and status are asserted non-null, so a single chat lacking
                        // either makes mapping of the whole page throw NullPointerException.
                        DoctorInfo2(
                            fullName = fullName!!,
                            doctorId = id,
                            speciality = DoctorSpecialitiesModel(
                                adult = speciality?.adult ?: emptyList(),
                                child = speciality?.child ?: emptyList()
                            )
                        )
                    },
                    status = chat.status!!,
                    unreadMessageCount = chat.unreadMessageCount ?: 0L,
                    latestMessage = chat.latestMessage ?: "",
                    surveyTrigger = chat.surveyTriggers
                        ?.let { specialitiesMapper.getTriggerValue(it) }
                        ?.let { SurveyTrigger(it) }
                        ?.value
                )
            },
            currentPage.toInt(),
            totalPages.toInt()
        )
    }

    /**
     * An error body maps to Loading, not to a failure variant.
     */
    override fun handleErrorBody(errorBody: ErrorBody): ChatPageResult = ChatPageResult.Loading
}
