package ru.syrivel.lk.appointments.survey

import android.view.View
import android.widget.TextView
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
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
        StartApp.settle(activity) { survey()?.view?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/surveys?trigger=APPOINTMENT_REVIEW" })
        val dialog = survey()!!.requireView()

        ShownViews.find(dialog, "No")!!.performClick()
        dialog.findViewById<TextView>(R.id.surveyCommentTextTextView).setText("All was clear")
        StartApp.settle(activity)
        dialog.findViewById<View>(R.id.surveySendReviewButton).performClick()
        StartApp.settle(activity) { survey()!!.childFragmentManager.findFragmentByTag("RecallOnSitesFragment_TAG") != null }

        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/survey/reviews" })
        val body = JsonParser.parseString(StartApp.sentBody("survey/reviews")).asJsonObject
        assertEquals(41L, body["surveyId"].asLong)
        assertEquals(5001L, body["ehrId"].asLong)
        assertEquals(7002L, body["medicalRecordId"].asLong)
        assertEquals("APPOINTMENT_REVIEW", body["trigger"].asString)
        val answers = body["answers"].asJsonArray.map { it.asJsonObject }.associateBy { it["questionId"].asLong }
        assertEquals(4111L, answers.getValue(411L)["singleselectValue"].asJsonArray.single().asLong)
        assertEquals("All was clear", answers.getValue(412L)["textValue"].asString)
        assertTrue(survey()!!.childFragmentManager.findFragmentByTag("RecallOnSitesFragment_TAG") is RecallOnSitesFragment)
    }
}
