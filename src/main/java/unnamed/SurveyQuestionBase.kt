package unnamed

import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

abstract class SurveyQuestionBase(
    val id: Long,
    val order: Int,
    val text: String,
    val hint: String,
    val code: String,
    val required: Boolean,
    val multipleChoice: Boolean,
    answers: ArrayList<SurveyAnswer>,
    options: ArrayList<SurveyAnswerChoice>,
    val type: SurveyQuestionTypeModel,
    val extra: SelectionFilter
) {
    /**
     * The constructor takes ArrayLists but exposes them as read-only Lists. The same instances are
     * kept, not copied.
     */
    val answers: List<SurveyAnswer> = answers
    val options: List<SurveyAnswerChoice> = options
}
