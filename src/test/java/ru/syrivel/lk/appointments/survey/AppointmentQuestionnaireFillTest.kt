package ru.syrivel.lk.appointments.survey

import android.view.View
import android.widget.TextView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireFillFragment
import ru.syrivel.lk.appointments.survey.questionnaire.view.AppointmentQuestionnaireSentSuccessDialog
import ru.syrivel.lk.appointments.OpenVisit
import unnamed.EncryptedStorageFactoryTest

/**
 * Visit 7002 has a questionnaire to fill before it (trigger QUESTIONNAIRE_BEFORE_CARDIOLOGY). Its details show the fill
 * button; a tap opens the questionnaire (AppointmentQuestionnaireFillFragment), which loads the survey of that trigger
 * (survey/surveys). The patient picks an answer, writes a note, rates and sends: the answers go to survey/reviews under the
 * visit, and the success dialog is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentQuestionnaireFillTest {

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
    fun theQuestionnaireIsFilledAndSent() {
        // The questionnaire asks a rating too (the stand-in answers a GET with the last POST body).
        StartApp.resend("survey/surveys") {
            it.replace("\"answerType\": \"TEXT\",", "\"answerType\": \"TEXT\", \"active\": true, \"answerRequired\": true}, " +
                "{\"id\": 413, \"ordinal\": 3, \"text\": \"How do you feel today?\", \"answerType\": \"RATING\",")
        }
        val (activity, details) = OpenVisit.at("Заполнить анкету")
        StartApp.backendCalls()
        ShownViews.listRow(activity, "Заполнить анкету").performClick()
        val fill = { details.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireFillFragment_TAG") as? AppointmentQuestionnaireFillFragment }
        StartApp.settle(activity) { fill()?.view?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/surveys?trigger=QUESTIONNAIRE_BEFORE_CARDIOLOGY" })
        val dialog = fill()!!.requireView()
        // The header names the visit's doctor with the doctor's adult specialities (the visit is an adult's).
        assertTrue(ShownViews.find(dialog, "Boris Ivanov") != null && ShownViews.find(dialog, "Cardiologist") != null)

        ShownViews.find(dialog, "Yes, under exercise")!!.performClick()
        dialog.findViewById<TextView>(R.id.surveyCommentTextTextView).setText("Short of breath on stairs")
        // The rating question offers its six words; "Хорошо" is the fourth.
        ShownViews.find(dialog, "Хорошо")!!.performClick()
        dialog.findViewById<View>(R.id.surveySendReviewButton).performClick()
        StartApp.settle(activity) { fill()!!.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireSentSuccessDialog_TAG") != null }

        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/survey/reviews" })
        val body = StartApp.sentBody("survey/reviews")
        assertTrue(body, body.contains("\"surveyId\":41"))
        assertTrue(body, body.contains("\"medicalRecordId\":7002"))
        assertTrue(body, body.contains("\"trigger\":\"QUESTIONNAIRE_BEFORE_CARDIOLOGY\""))
        assertTrue(body, body.contains("{\"questionId\":411,\"singleselectValue\":[4112]}"))
        assertTrue(body, body.contains("{\"questionId\":412,\"textValue\":\"Short of breath on stairs\"}"))
        assertTrue(body, body.contains("{\"questionId\":413,\"intValue\":4}"))
        val success = fill()!!.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireSentSuccessDialog_TAG")
        assertTrue(success is AppointmentQuestionnaireSentSuccessDialog && success.isAdded)
    }

    @Test
    fun aFilledQuestionnaireShowsItsAnswers() {
        // Once filled, the visit's questionnaire carries its review (5501) and can't be filled again.
        OpenVisit.resend(7002) { it.replace("\"canBeReviewed\": true,", "\"canBeReviewed\": false, \"reviewId\": 5501,") }
        val (activity, details) = OpenVisit.at("Посмотреть анкету")
        assertTrue(!StartApp.shownScreen(activity).second.contains("Заполнить анкету"))
        StartApp.backendCalls()
        ShownViews.listRow(activity, "Посмотреть анкету").performClick()
        val result = { details.childFragmentManager.findFragmentByTag("AppointmentQuestionnaireResultFragment_TAG")?.view }
        StartApp.settle(activity) { result()?.let { ShownViews.find(it, "Do you have chest pain?") } != null }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/survey/questionnaire/5501" })
        assertTrue(ShownViews.find(result()!!, "Ваши ответы") != null)
        assertTrue(ShownViews.find(result()!!, "Do you have chest pain?") != null)
    }
}
