/*
 * Concrete survey question that passes every constructor argument unchanged to SurveyQuestionBase,
 * which stores them. answers, options and extra may be null.
 */
package unnamed

import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

class SurveyQuestion(
    id: Long,
    order: Int,
    text: String,
    hint: String,
    code: String,
    required: Boolean,
    multipleChoice: Boolean,
    answers: List<MultiSelectValue>?,
    options: List<SingleSelectValue>?,
    type: SurveyQuestionTypeModel,
    extra: SelectionFilter?
) : SurveyQuestionBase(
    id = id, order = order, text = text, hint = hint, code = code,
    required = required, multipleChoice = multipleChoice,
    answers = answers, options = options,
    type = type, extra = extra
)
