/*
 * Turns a survey response into a loaded questionnaire state, walking the sections and then the
 * questions inside each section. Missing text fields become empty strings, missing flags become
 * false and missing ids become -1. Only a missing section list aborts the mapping. Question
 * conditions are passed to the injected SurveyConditionMapper, and the answer values are copied
 * over unchanged.
 */
package unnamed

import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

class SurveyResultMapper2(
    errorBodyConverter: ErrorBodyConverter,
    val typeMapper: SurveyConditionMapper
) : AbstractResponseHandler<SurveyResponse3, QuestionnaireResultState>(errorBodyConverter) {

    /**
     * Throws IllegalStateException when data or data.sections is null. An empty section list still
     * gives a Loaded state with no groups.
     */
    override fun mapResponse(input: SurveyResponse3): QuestionnaireResultState {
        return with(input) {
            // the survey id is converted but not kept in the result
            data?.id ?: -1L
            QuestionnaireResultState.Loaded(
                data?.title.orEmpty(),
                data?.description.orEmpty(),
                data?.sections?.mapTo(ArrayList()) { section ->
                    // the section id and ordinal are converted but not kept in the result
                    section.id ?: -1L
                    section.ordinal.intOrMinusOne()
                    // If a section has a null question list, its group gets an empty list of
                    // questions. For example, a section titled "A" with no questions becomes
                    // QuestionsGroup("A", []).
                    QuestionsGroup(
                        title = section.title.orEmpty(),
                        questions = section.questions?.map { question ->
                            AcceptedSurveyQuestion(
                                question.id ?: -1L,
                                question.ordinal.intOrMinusOne(),
                                question.text.orEmpty(),
                                question.title.orEmpty(),
                                question.hint.orEmpty(),
                                question.active.booleanOrFalse(),
                                question.answerRequired.booleanOrFalse(),
                                question.multiselectSet?.mapTo(ArrayList()) { MultiSelectValue(it.id, it.value.orEmpty(), it.ordinal) },
                                question.singleselectSet?.mapTo(ArrayList()) { SingleSelectValue(it.id, it.value.orEmpty(), it.ordinal) },
                                question.answerType ?: SurveyQuestionTypeModel.NOTE,
                                question.conditions?.let(typeMapper::mapCondition),
                                question.textValue,
                                question.intValue,
                                question.checkboxValue,
                                question.toggleValue,
                                question.multiselectValue,
                                question.singleselectValue,
                                question.buttonValue
                            )
                        } ?: emptyList(),
                        isRequired = section.active.booleanOrFalse(),
                        isMultiple = section.fixed.booleanOrFalse()
                    )
                } ?: throw IllegalStateException("Server returned invalid data for questionnaire result")
            )
        }
    }
}
