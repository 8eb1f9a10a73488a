package ru.syrivel.lk.appointments.survey

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.SurveySteps
import ru.syrivel.lk.appointments.survey.survey.view.AppointmentSurveyFragment
import ru.syrivel.lk.recall.view.RecallOnSitesFragment
import ru.syrivel.lk.appointments.OpenVisit
import unnamed.EncryptedStorageFactoryTest

/**
 * Visit 7002 offers its survey after the visit (a survey that is not before the visit and can be reviewed: the stand-in's
 * visit gets one here). Its details show the rate button; a tap opens the visit's survey (AppointmentSurveyFragment), which
 * loads the visit and the survey of that trigger (survey/surveys). The patient answers and sends: the answers go to
 * survey/reviews under the selected EHR for the visit, and the thanks screen (RecallOnSitesFragment) is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentSurveyTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theVisitIsRatedAndTheAnswersSent() {
        OpenVisit.resend(7002) {
            it.replace("\"surveys\": [", "\"surveys\": [{\"trigger\": \"APPOINTMENT_REVIEW\", \"canBeReviewed\": true, \"beforeAppointment\": false},")
        }
        val rate = "Оценить приём"
        val (activity, details) = OpenVisit.at(rate)
        StartApp.backendCalls()
        ShownViews.listRow(activity, rate).performClick()
        val survey = { details.childFragmentManager.findFragmentByTag("AppointmentSurveyFragment_TAG") as? AppointmentSurveyFragment }
        SurveySteps.opened(activity, survey, "APPOINTMENT_REVIEW")
        SurveySteps.answerAndSend(activity, survey, "No", 4111L, "All was clear", "RecallOnSitesFragment_TAG", "APPOINTMENT_REVIEW", 7002L)
        assertTrue(survey()!!.childFragmentManager.findFragmentByTag("RecallOnSitesFragment_TAG") is RecallOnSitesFragment)
    }
}
