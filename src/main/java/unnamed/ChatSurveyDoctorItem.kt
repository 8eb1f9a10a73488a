package unnamed

import ru.avapeter.selfservice.R

/**
 * Doctor header cell of the chat survey (bound by ChatSurveyDoctorCell).
 */
data class ChatSurveyDoctorItem(
    val doctorId: Long,
    val name: String,
    val speciality: String,
    val imageUrl: String
) : ValueProvider<Long> {

    override fun count() = R.layout.cell_chat_survey_doctor

    override fun provideValue() = doctorId
}
