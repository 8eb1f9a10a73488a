package ru.syrivel.lk.decisions

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.SurveySteps
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyDialogFragment
import ru.syrivel.lk.decisions.details.survey.view.DecisionMedicalStuffSurveyDialogFragment
import ru.syrivel.lk.decisions.details.view.DecisionDetailFragment
import ru.syrivel.lk.referrals.description.view.ReferralDescriptionDialogFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * A decision that offers its survey (the stand-in's decision 4101 gets the survey trigger MEDICAL_PROCEDURE and a referral
 * block here, and stands in the decisions list): its detail shows the survey button, which opens the decision's survey
 * (DecisionMedicalStuffSurveyDialogFragment), and the referral card, whose description offers the medical-info survey
 * (MedicalInfoSurveyDialogFragment). Each survey loads the survey of the trigger (survey/surveys) and sends its answers
 * (survey/reviews) for the decision under the selected EHR, then thanks the patient.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DecisionSurveysTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() {
            StartApp.startBackend()
            post("decision", File("stubs/backend-data/decision/GET.json").readText().replace("\"DEC-4002\"", "\"4101\""))
            post("decision/4101", File("stubs/backend-data/decision/4101/GET.json").readText().replace(
                "\"views\": [],",
                """"views": [{"title": "Referral", "results": [{"type": "REFERRAL_INFO", "referralInfo":
                    {"preparation": "Come fasting", "processInfo": "Takes ten minutes", "purpose": "Check the lungs"}}]}],
                   "surveys": [{"trigger": "MEDICAL_PROCEDURE", "canBeReviewed": true}],"""
            ))
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()

        /** The stand-in answers a GET of [path] with the body POSTed to it. */
        private fun post(path: String, body: String) {
            val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            post.outputStream.use { it.write(body.toByteArray()) }
            assertEquals(200, post.responseCode)
        }
    }

    @Test
    fun theDecisionSurveyIsSent() {
        val (activity, detail) = openDecision()
        scrollTo(activity, detail, R.id.detailDecisionSurveyButton)
        StartApp.backendCalls()
        ShownViews.textView(activity, activity.getString(R.string.decision_detail_survey_title)).performClick()
        val survey = { detail.childFragmentManager.findFragmentByTag("DecisionMedicalStuffSurveyDialogFragment_TAG") as? DecisionMedicalStuffSurveyDialogFragment }
        answerAndSend(activity, survey)
        val thanks = survey()!!.childFragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG") as DialogFragment
        // Closed after the activity's state is saved (a configuration change or leaving the app), the thanks close the survey
        // without a crash.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, Bundle())
        thanks.requireDialog().dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(survey())
    }

    @Test
    fun theReferralDescriptionsSurveyIsSent() {
        val (activity, detail) = openDecision()
        scrollTo(activity, detail, R.id.detailDecisionSurveyButton)
        ShownViews.listRow(activity, activity.getString(R.string.helpful_info)).performClick()
        val description = { detail.childFragmentManager.findFragmentByTag("ReferralDescriptionDialogFragment_TAG") as? ReferralDescriptionDialogFragment }
        StartApp.settle(activity) { description()?.view?.findViewById<View>(R.id.referralDescriptionPreparationHelpfulButton)?.isShown == true }
        StartApp.backendCalls()
        description()!!.requireView().findViewById<View>(R.id.referralDescriptionPreparationHelpfulButton).performClick()
        val survey = { description()!!.childFragmentManager.findFragmentByTag("MedicalInfoSurveyDialogFragment_TAG") as? MedicalInfoSurveyDialogFragment }
        answerAndSend(activity, survey)
        assertNotNull(survey()!!.childFragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG") as? DialogFragment)
        // Once answered, the description offers its survey no more.
        assertTrue(!description()!!.requireView().findViewById<View>(R.id.referralDescriptionPreparationHelpfulButton).isShown)
    }

    /** Summary tab -> decisions -> Anna Petrova's decision (4101): its detail. */
    private fun openDecision(): Pair<FragmentActivity, DecisionDetailFragment> {
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val decisions = activity.getString(R.string.summary_section_decisions)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(decisions) }
        ShownViews.listRow(activity, decisions).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Anna Petrova") }
        var card: View = ShownViews.textView(activity, "Anna Petrova")
        while (!card.isClickable) card = card.parent as View
        card.performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Acute respiratory infection") }
        return activity to StartApp.shownFragments(activity).last() as DecisionDetailFragment
    }

    private fun scrollTo(activity: FragmentActivity, detail: Fragment, id: Int) {
        val list = ShownViews.findList(detail.requireView())!!
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, id) != null }
    }

    /** Picks "No", writes a note and sends; the body sent to survey/reviews is the decision's. */
    private fun answerAndSend(activity: FragmentActivity, survey: () -> DialogFragment?) {
        SurveySteps.opened(activity, survey, "MEDICAL_PROCEDURE")
        SurveySteps.answerAndSend(activity, survey, "No", 4111L, "Clear enough", "ThanksForAnswerDialog_TAG", "MEDICAL_PROCEDURE", 4101L)
    }


    /** The first shown TextView under [view] whose text is [text]. */
}
