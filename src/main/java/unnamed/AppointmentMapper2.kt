/*
 * Picks the before-appointment questionnaire and the after-appointment survey out of one nullable
 * list of review trigger payloads. When the list is null or nothing matches, it returns an object
 * with a null trigger and canBeReviewed set to false.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment
import unnamed.AppointmentHelpers.Companion.orFalse

class AppointmentMapper2 {

    fun toQuestionnaire(items: List<ReviewTriggerPayload>?): QuestionnaireBeforeAppointment {
        // Comparing with true skips items whose beforeAppointment is null or false. If several
        // items match, only the first is used.
        val questionnaire = items?.firstOrNull { item -> item.beforeAppointment == true }

        return if (questionnaire != null) {
            QuestionnaireBeforeAppointment(
                trigger = questionnaire.trigger,
                canBeReviewed = questionnaire.canBeReviewed.orFalse(),
                reviewId = questionnaire.reviewId
            )
        } else {
            QuestionnaireBeforeAppointment(
                trigger = null,
                canBeReviewed = false,
                reviewId = null
            )
        }
    }

    fun toSurvey(items: List<ReviewTriggerPayload>?): SurveyAfterAppointment {
        // Only an explicit false matches here, so an item with a null beforeAppointment feeds
        // neither the survey nor the questionnaire.
        val survey = items?.firstOrNull { item -> item.beforeAppointment == false }
        return if (survey != null) {
            SurveyAfterAppointment(
                trigger = survey.trigger,
                canBeReviewed = survey.canBeReviewed.orFalse()
            )
        } else {
            SurveyAfterAppointment(
                trigger = null,
                canBeReviewed = false
            )
        }
    }
}
