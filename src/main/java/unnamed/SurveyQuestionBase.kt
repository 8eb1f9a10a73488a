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
    answers: List<MultiSelectValue>?,
    options: List<SingleSelectValue>?,
    val type: SurveyQuestionTypeModel,
    val extra: SelectionFilter?
) {
    /**
     * answers and options are exposed as read-only Lists, null when absent. The same instances are
     * kept, not copied.
     */
    val answers: List<MultiSelectValue>? = answers
    val options: List<SingleSelectValue>? = options
}
