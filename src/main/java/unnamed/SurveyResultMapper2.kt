package unnamed

class SurveyResultMapper2(
    errorBodyConverter: ErrorBodyConverter,
    val typeMapper: QuestionTypeMapper
) : AbstractResponseHandler(errorBodyConverter) {

    /**
     * Builds a loaded survey answer from the raw response. Only the sections list must be present.
     */
    override fun mapResponse(input: ApiResponse): SurveyAnswer {
        // The cast throws ClassCastException if any other ApiResponse type is passed.
        return with(input as SurveyResponse2) {
            // the survey id is converted but not kept in the result
            data?.id.longOrMinusOne()
            // A missing title or description becomes an empty string. A null data or null sections
            // list ends in IllegalStateException instead.
            SurveyAnswer.Loaded(
                data?.title.orEmpty(),
                data?.description.orEmpty(),
                data?.sections?.map { section ->
                    // the section id and ordinal are converted but not kept in the result
                    section.id.longOrMinusOne()
                    section.ordinal.intOrMinusOne()
                    // A section without a question list gets an empty list. Conditions are mapped
                    // only when present and are otherwise null.
                    SurveySection(
                        title = section.title.orEmpty(),
                        questions = section.questions?.map { question ->
                            SurveyQuestion(
                                id = question.id.longOrMinusOne(),
                                title = question.title.orEmpty(),
                                ordinal = question.ordinal.intOrMinusOne(),
                                text = question.text.orEmpty(),
                                hint = question.hint.orEmpty(),
                                active = question.active.booleanOrFalse(),
                                answerRequired = question.answerRequired.booleanOrFalse(),
                                multiselectSet = question.multiselectSet?.map { SurveyAnswerOption(it.value, it.id, it.ordinal) },
                                singleselectSet = question.singleselectSet?.map { SurveyAnswerChoice(it.value, it.id, it.ordinal) },
                                answerType = question.answerType,
                                condition = question.conditions?.let(typeMapper::mapCondition),
                                placeholder = question.placeholder,
                                intValue = question.intValue,
                                checkboxValue = question.checkboxValue,
                                toggleValue = question.toggleValue,
                                multiselectValue = question.multiselectValue,
                                singleselectValue = question.singleselectValue,
                                buttonValue = question.buttonValue
                            )
                        } ?: emptyList(),
                        active = section.active.booleanOrFalse(),
                        fixed = section.fixed.booleanOrFalse()
                    )
                } ?: throw IllegalStateException("Server returned invalid data for questionnaire result")
            )
        }
    }
}
