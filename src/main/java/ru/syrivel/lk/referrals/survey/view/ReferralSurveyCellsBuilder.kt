/*
 * Turns a successful survey result into a cell list through AppHelpers2.buildSurvey, passing its
 * sections, forwarding answer changes to the callback and adding a send-button footer.
 */
package ru.syrivel.lk.referrals.survey.view

import unnamed.ApiResult
import unnamed.AppHelpers2
import unnamed.SurveySendButtonCell

object ReferralSurveyCellsBuilder {
    fun buildSurvey(survey: ApiResult.Success, action: () -> Unit): List<*> {
        return AppHelpers2.buildSurvey {
            addQuestions { survey.sections }
            onAnswerChange { action() }
            footer { onItemSelected(SurveySendButtonCell()) }
        }
    }
}
