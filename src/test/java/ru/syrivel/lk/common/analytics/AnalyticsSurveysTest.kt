package ru.syrivel.lk.common.analytics

import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ru.syrivel.lk.common.analytics.survey.AnalyticsSurveyFragment
import ru.syrivel.lk.decisions.medicineinfo.view.MedicineInfoAnalyticsSurveyFragment
import ru.syrivel.lk.referrals.details.view.ReferralWhyToPrepareAnalyticsSurveyFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The analytics surveys (AnalyticsSurveyFragment): nothing in this version opens them, so the tests show each over the
 * dashboard of a signed-in user. The survey shows its question and one button per answer; it tracks its opening, and a
 * tapped answer is tracked with its text and answered with the "sent" dialog.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AnalyticsSurveysTest {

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
    fun theReferralSurveyTracksTheAnswerTapped() {
        val events = answer(ReferralWhyToPrepareAnalyticsSurveyFragment(), "Зачем вам информация о подготовке?", "Чтобы результат был точнее")
        assertEquals(listOf("survey_opened {}", """recommendations_info_question {"answer":"Чтобы результат был точнее"}"""), events)
    }

    @Test
    fun theMedicineInfoSurveyTracksTheAnswerTapped() {
        val events = answer(MedicineInfoAnalyticsSurveyFragment(), "Была ли полезна информация о лекарствах?", "Скорее полезна")
        assertEquals(listOf("decision_medicine_info_survey_shown {}", """decision_medicine_info_question {"answer":"Скорее полезна"}"""), events)
    }

    /** Shows [survey] over the dashboard, checks its [question], taps [answer]; returns the events tracked. */
    private fun answer(survey: AnalyticsSurveyFragment, question: String, answer: String): List<String> {
        val events = java.util.Collections.synchronizedList(ArrayList<String>())
        com.amplitude.api.Amplitude.getInstance().addEventMiddleware { payload, next ->
            val type = payload.event.optString("event_type")
            if (type.contains("survey") || type.endsWith("question")) {
                events += type + " " + payload.event.optJSONObject("event_properties")
            }
            next.run(payload)
        }
        val activity: FragmentActivity = SignedIn.signIn().get()
        // Over the dashboard, in the home tab's navigation host (the survey leaves through its navigation).
        val navHost = StartApp.shownFragments(activity).last().requireParentFragment()
        navHost.childFragmentManager.beginTransaction().add(navHost.id, survey, "survey").commitNow()
        StartApp.settle(activity)
        val view = survey.requireView()
        assertTrue(ShownViews.find(view, question) != null)
        ShownViews.find(view, answer)!!.performClick()
        StartApp.settle(activity) { survey.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") != null }
        assertTrue(survey.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") != null)
        return events.toList()
    }
}
