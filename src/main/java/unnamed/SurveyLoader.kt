package unnamed

import javax.inject.Inject

class SurveyLoader @Inject constructor(
    factory: ServiceProxyFactory,
    private val questionMapper: SurveyConditionMapper,
) : AbstractResponseHandler<SurveyResponse, SurveyResult>(factory) {

    // Only access-denied errors become a failed result; everything else is left to the base handler
    override fun mapError(errorBody: ErrorResponse): SurveyResult {
        // Codes are compared as exact strings, so a code differing only in case goes to the base
        // handler.
        if (errorBody.code != "COMMON_ERROR_ACCESS_DENIED") {
            return super.mapError(errorBody)
        }
        return SurveyResult.Failure(errorBody.toString())
    }

    override fun mapResponse(response: SurveyResponse): SurveyResult {
        val survey = response.data
        val surveyId = survey?.surveyId.longOrMinusOne
        val surveyName = survey?.title ?: ""
        val surveyDescription = survey?.description ?: ""
        val isActive = survey?.isActive.booleanOrFalse

        // A response with no data or no sections throws instead of returning a failure; other
        // missing fields fall back to defaults.
        val sectionsData = survey?.sections
            ?: throw IllegalStateException("Server returned invalid data for survey")

        val groups = sectionsData.map { item ->
            val sectionId = item.id.longOrMinusOne
            val sectionName = item.title ?: ""
            val sectionOrder = item.order.intOrMinusOne
            val questionsData = item.questions

            // A section whose questions are null yields an empty list rather than failing.
            val questionsList = questionsData?.map { question ->
                val questionId = question.id.longOrMinusOne
                val questionName = question.text ?: ""
                val questionOrder = question.order.intOrMinusOne
                val questionHint = question.type ?: ""
                val questionSubtitle = question.hint ?: ""
                val isRequired = question.required.booleanOrFalse
                val isMultipleChoiceEnabled = question.multipleChoice.booleanOrFalse
                val surveyQuestionTypeModel = question.model
                // Answer lists stay null when absent, unlike questions, which become an empty
                // list.
                val multiAnswers = question.multiAnswers?.map { answer -> MultiSelectValue(answer.value, answer.id, answer.ordinal) }
                // The mapper is called only when the question carries a condition.
                val condition: SelectionFilter? = question.condition?.let {
                    questionMapper.mapCondition(it)
                }
                val singleAnswers = question.singleAnswers?.map { answer -> SingleSelectValue(answer.value, answer.id, answer.ordinal) }
                // Positional arguments must stay in the order SurveyQuestion declares its
                // parameters.
                SurveyQuestion(
                    questionId,
                    questionOrder,
                    questionName,
                    questionHint,
                    questionSubtitle,
                    isRequired,
                    isMultipleChoiceEnabled,
                    multiAnswers,
                    singleAnswers,
                    surveyQuestionTypeModel,
                    condition)
            }.orEmpty()
            val isMultiple = item.isMultiple.booleanOrFalse
            val isGroupRequired = item.isRequired.booleanOrFalse
            // Only the section name, flags and questions are passed on.
            QuestionsGroup(
                sectionName,
                isMultiple,
                isGroupRequired,
                questionsList
            )
        }
        // A survey with no id or flag still succeeds, carrying the fallback values.
        return SurveyResult.Success(surveyId, surveyName, surveyDescription, groups, isActive)
    }
}
