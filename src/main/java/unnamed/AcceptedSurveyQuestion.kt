/*
 * Survey question model that passes eleven constructor values straight to SurveyQuestionBase and
 * keeps seven more nullable properties only on this subclass, such as placeholder, maxLength and
 * allowSkip; none of the seven has a default, so every caller must pass each of them, even when it
 * passes null.
 */
package unnamed

import java.util.ArrayList

import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

class AcceptedSurveyQuestion(
        id: Long,
        order: Int,
        text: String,
        hint: String,
        code: String,
        required: Boolean,
        hasCustomAnswer: Boolean,
        customAnswerText: ArrayList<MultiSelectValue>?,
        answers: ArrayList<SingleSelectValue>?,
        questionType: SurveyQuestionTypeModel,
        selectedOption: SelectionFilter?,
        val placeholder: String?,
        val maxLength: Int?,
        val allowSkip: Boolean?,
        val multipleChoice2: Boolean?,
        val choices: List<Int>?,
        val sortOrder: Int?,
        val exclusive: Boolean?
) : SurveyQuestionBase(id, order, text, hint, code, required, hasCustomAnswer, customAnswerText, answers, questionType, selectedOption)
