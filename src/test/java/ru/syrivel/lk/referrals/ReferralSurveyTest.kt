/*
 * Opens the survey dialog from referral 6001's detail and checks what its send button does.
 * openSurvey walks the summary, the referrals list, the lipid profile row and the detail. It then
 * taps the description's survey button and returns the dialog fragment once the dialog has its
 * send button. One test answers both questions and reads the JSON body sent to survey/reviews. The
 * other sends with no answers and checks that no such request was made.
 */
package ru.syrivel.lk.referrals

import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.referrals.common.view.record.ReferralRecordView
import ru.syrivel.lk.referrals.details.view.ReferralDetailFragment
import ru.syrivel.lk.referrals.survey.view.ReferralSurveyDialogFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The referral 6001 (referral/extended/ANALYSIS/6001) offers the survey of its description (its survey trigger): the survey
 * button of the description card opens the referral survey dialog (OpenSurvey), which loads the survey of that trigger
 * (survey/surveys); a choice and a comment are sent (survey/reviews) for the referral under the selected EHR.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ReferralSurveyTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** Summary tab -> referrals -> the referral 6001 -> the survey button of its description: the shown survey dialog. */
    private fun openSurvey(activity: FragmentActivity): ReferralSurveyDialogFragment {
        val referrals = activity.getString(R.string.summary_section_referral)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(referrals) }
        ShownViews.listRow(activity, referrals).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Lipid profile") }
        var row: View = ShownViews.textView(activity, "Lipid profile")
        // Climbs from the title's text view to the enclosing record view, whose click opens the
        // detail.
        while (row !is ReferralRecordView) row = row.parent as View
        row.performClick()
        // The detail is loaded once its type caption is shown; the description (and its survey button) is below the fold.
        val caption = activity.getString(R.string.referrals_details_type_caption)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(caption) }
        // Taken before the tap, because the survey dialog is looked up by tag in this detail's
        // child fragment manager.
        val detail = StartApp.shownFragments(activity).last() as ReferralDetailFragment
        val list = SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)!!
        // Scrolling to the last item lays out the description card, so its survey button can be
        // found and tapped.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        SignedIn.tap(activity, R.id.referralCommonInfoSurveyButton)
        val survey = detail.childFragmentManager.findFragmentByTag("ReferralSurveyDialogFragment_TAG") as ReferralSurveyDialogFragment
        // The dialog's content follows the survey's loading, so the fragment is returned only once
        // its send button is among the dialog's views.
        StartApp.settle(activity) { survey.dialog?.findViewById<View>(R.id.surveySendReviewButton) != null }
        return survey
    }

    @Test
    fun theAnswersAreSentForTheReferral() {
        switchOnFeatures("referralsBlockEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val survey = openSurvey(activity)
        val dialog = survey.dialog!!
        StartApp.backendCalls()
        val options = dialog.findViewById<RadioGroup>(R.id.surveySingleSelectRadioGroup)
        (0 until options.childCount).map { options.getChildAt(it) as RadioButton }.single { it.text.toString() == "No" }.performClick()
        dialog.findViewById<EditText>(R.id.surveyCommentTextTextView).setText("The fasting hours")
        StartApp.settle(activity)
        dialog.findViewById<View>(R.id.surveySendReviewButton).performClick()
        // The body is read only after a ThanksForAnswerDialog appears among the survey's own child
        // fragments.
        StartApp.settle(activity) { survey.childFragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG") != null }

        assertNotNull(survey.childFragmentManager.findFragmentByTag("ThanksForAnswerDialog_TAG") as? DialogFragment)
        val body = JsonParser.parseString(StartApp.sentBody("survey/reviews")).asJsonObject
        // 41 is the survey's id, 5001 the signed-in EHR and 6001 the referral, so the review names
        // both the EHR and the referral.
        assertEquals(41L, body["surveyId"].asLong)
        assertEquals(5001L, body["ehrId"].asLong)
        assertEquals(6001L, body["medicalRecordId"].asLong)
        assertEquals("REFERRAL_DESCRIPTION_HELPFUL", body["trigger"].asString)
        // Answers are keyed by questionId, so their order in the array does not matter. A question
        // missing from the array fails getValue.
        val answers = body["answers"].asJsonArray.map { it.asJsonObject }.associateBy { it["questionId"].asLong }
        // Question 411 is the single choice, and the "No" button must be sent as its one value,
        // 4111. Question 412 carries the comment as text.
        assertEquals(4111L, answers.getValue(411L)["singleselectValue"].asJsonArray.single().asLong)
        assertEquals("The fasting hours", answers.getValue(412L)["textValue"].asString)
    }

    /** The survey's questions are required (answerRequired): unanswered, the send button sends nothing. */
    @Test
    fun unansweredNothingIsSent() {
        switchOnFeatures("referralsBlockEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val survey = openSurvey(activity)
        StartApp.backendCalls()
        // Neither question is answered before this tap.
        survey.dialog!!.findViewById<View>(R.id.surveySendReviewButton).performClick()
        StartApp.settle(activity)
        // The path is compared with a leading slash, the form in which the recorded calls give it.
        assertFalse(StartApp.backendCalls().any { it.path!!.startsWith("/survey/reviews") })
    }
}
