package unnamed

import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment

/**
 * Picks an appointment's surveys: the questionnaire to fill before it (beforeAppointment = true)
 * and the survey after it (any other).
 */
class QuestionnaireMapper {

    fun toSurveyAfterAppointment(surveys: List<ReviewTriggerPayload>?): SurveyAfterAppointment {
        val survey = surveys?.firstOrNull { it.beforeAppointment != true }
        return SurveyAfterAppointment(survey?.trigger, survey?.canBeReviewed ?: false)
    }

    fun toQuestionnaireBeforeAppointment(surveys: List<ReviewTriggerPayload>?): QuestionnaireBeforeAppointment {
        val survey = surveys?.firstOrNull { it.beforeAppointment == true }
        return QuestionnaireBeforeAppointment(survey?.trigger, survey?.canBeReviewed ?: false, survey?.reviewId)
    }
}
