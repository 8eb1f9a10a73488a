/*
 * Converts a survey response into an ApiResult, or an access-denied error body into a failure. The
 * survey's sections become QuestionsGroup items and each section's questions become SurveyQuestion
 * items, both in response order. Missing scalar fields fall back to defaults instead of failing,
 * but a missing survey or sections list throws. Conditions on a question are delegated to the
 * injected SurveyConditionMapper.
 */
package unnamed

import javax.inject.Inject
import ru.syrivel.lk.domain.survey.model.SurveyQuestionTypeModel

class SurveyLoader @Inject constructor(
    factory: ErrorBodyConverter,
    private val questionMapper: SurveyConditionMapper,
) : AbstractResponseHandler<SurveyResponse2, ApiResult>(factory) {

    // Only access-denied errors become a failed result; everything else is left to the base handler
    override fun handleErrorBody(errorBody: ErrorBody): ApiResult {
        // The code must match exactly; any other code, including a differently cased one, goes to
        // the superclass.
        if (errorBody.code != "COMMON_ERROR_ACCESS_DENIED") {
            return super.handleErrorBody(errorBody)
        }
        // The failure text is whatever ErrorBody.toString produces, not just the code.
        return ApiResult.Failure(errorBody.toString())
    }

    override fun mapResponse(response: SurveyResponse2): ApiResult {
        val survey = response.data
        // These fallbacks only matter when data is present, since a null survey makes sections
        // null and throws below.
        val surveyId = survey?.id ?: -1L
        val surveyName = survey?.title ?: ""
        val surveyDescription = survey?.description ?: ""
        val isActive = survey?.active.booleanOrFalse()

        val sectionsData = survey?.sections
            ?: throw IllegalStateException("Server returned invalid data for survey")

        val groups = sectionsData.map { item ->
            val sectionId = item.id ?: -1L
            val sectionName = item.title ?: ""
            val sectionOrder = item.ordinal.intOrMinusOne()
            val questionsData = item.questions

            // A null questions list gives the group an empty list.
            val questionsList = questionsData?.map { question ->
                val questionId = question.id ?: -1L
                val questionName = question.text ?: ""
                val questionOrder = question.ordinal.intOrMinusOne()
                val questionHint = question.title ?: ""
                val questionSubtitle = question.hint ?: ""
                // The DTO has active/answerRequired; SurveyBuilder shows only questions whose required is set.
                val isRequired = question.active.booleanOrFalse()
                val isMultipleChoiceEnabled = question.answerRequired.booleanOrFalse()
                // A question with no answer type is treated as NOTE.
                val surveyQuestionTypeModel = question.answerType ?: SurveyQuestionTypeModel.NOTE
                // Missing option sets stay null rather than empty; a null option value becomes an
                // empty string while id and ordinal pass through.
                val multiAnswers = question.multiselectSet?.map { answer -> MultiSelectValue(answer.id, answer.value.orEmpty(), answer.ordinal) }
                val condition: SelectionFilter? = question.conditions?.let {
                    questionMapper.mapCondition(it)
                }
                val singleAnswers = question.singleselectSet?.map { answer -> SingleSelectValue(answer.id, answer.value.orEmpty(), answer.ordinal) }
                // Arguments are positional, so their order must match SurveyQuestion's
                // constructor.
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
            // SurveyBuilder shows sections whose isRequired is set and sorts them by isMultiple.
            val isMultiple = item.fixed.booleanOrFalse()
            val isGroupRequired = item.active.booleanOrFalse()
            QuestionsGroup(
                sectionName,
                isGroupRequired,
                isMultiple,
                questionsList
            )
        }
        return ApiResult.Success(surveyId, surveyName, surveyDescription, isActive, groups)
    }
}
