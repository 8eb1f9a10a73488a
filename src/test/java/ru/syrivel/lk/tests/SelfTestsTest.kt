package ru.syrivel.lk.tests

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioGroup
import com.google.gson.JsonParser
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
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.lifestyletest.lifestyletestresults.view.LifestyleTestResultsFragment
import ru.syrivel.lk.lifestyletest.lifestyletesthealthscale.view.LifestyleTestHealthScaleFragment
import ru.syrivel.lk.anxietytest.anxietytestresultsstep.view.AnxietyTestResultsStepFragment
import ru.syrivel.lk.configurabletest.configurabletestresultsstep.view.ConfigurableTestResultsStepFragment
import ru.syrivel.lk.emotionalstatetest.emotionalstatetestresultsstep.view.EmotionalStateTestResultsStepFragment
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.view.HearingTestResultsStepFragment
import ru.syrivel.lk.visiontest.visiontestresultsstep.view.VisionTestResultsStepFragment
import ru.syrivel.lk.visiontest.visiontestsecondstep.view.VisionTestSecondStepFragment
import ru.syrivel.lk.visiontest.visiontestthirdstepinfo.view.VisionTestThirdStepInfoFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the more tab's tests card opens the tests screen (TestsFragment); each self-test starts from its card there,
 * is answered step by step as a user does, and reaches its result.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SelfTestsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private fun openTests(): FragmentActivity {
        switchOnFeatures("tests")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        ShownViews.tap(activity, R.id.testsBannerCardView)
        // The cards read the patient's EHR on a tap; it is there once the cards follow it (the female patient: no erectile test).
        StartApp.settle(activity) {
            SignedIn.shownView<View>(activity, R.id.visionTestCardView) != null && SignedIn.shownView<View>(activity, R.id.erectileDysfunctionTestCardView) == null
        }
        assertEquals("ru.syrivel.lk.tests.view.TestsFragment", SignedIn.shown(activity).name)
        StartApp.backendCalls()
        return activity
    }

    private fun texts(activity: FragmentActivity) = StartApp.shownScreen(activity).second

    /** Vision: sharpness (4 yes), contrast (the digits 8, 9, 6, 5), colour (3, 29, 73, 26, 42): the full 13 is "in the norm". */
    @Test
    fun visionTestReachesItsResult() {
        val activity = openTests()
        SignedIn.tap(activity, R.id.visionTestCardView)
        ShownViews.tap(activity, R.id.startButton)
        ShownViews.tap(activity, R.id.nextButton)
        repeat(4) { ShownViews.tap(activity, R.id.yesButton) }
        ShownViews.tap(activity, R.id.nextButton)
        listOf(R.id.digitEightButton, R.id.digitNineButton, R.id.digitSixButton, R.id.digitFiveButton).forEach { ShownViews.tap(activity, it) }
        ShownViews.tap(activity, R.id.nextButton)
        // Each colour step is shown once the tap before it has settled.
        listOf("3", "29", "73", "26", "42").forEach {
            SignedIn.shownView<EditText>(activity, R.id.answerInputTextView)!!.setText(it)
            ShownViews.tap(activity, R.id.nextButton)
        }
        assertEquals(StartApp.shownScreen(activity).toString(), VisionTestResultsStepFragment::class.java, SignedIn.shown(activity))
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.vision_test_results_step_title_excellent), "4 из 4", "5 из 5")))
    }

    /** Vision: back from the colour step's info, reached by the four contrast digits, shows the contrast step again. */
    @Test
    fun visionTestBackFromTheColourInfoReturnsToTheContrastStep() {
        val activity = openTests()
        SignedIn.tap(activity, R.id.visionTestCardView)
        ShownViews.tap(activity, R.id.startButton)
        ShownViews.tap(activity, R.id.nextButton)
        repeat(4) { ShownViews.tap(activity, R.id.yesButton) }
        ShownViews.tap(activity, R.id.nextButton)
        listOf(R.id.digitEightButton, R.id.digitNineButton, R.id.digitSixButton, R.id.digitFiveButton).forEach { ShownViews.tap(activity, it) }
        assertEquals(StartApp.shownScreen(activity).toString(), VisionTestThirdStepInfoFragment::class.java, SignedIn.shown(activity))
        activity.onBackPressed()
        StartApp.settle(activity)
        assertEquals(StartApp.shownScreen(activity).toString(), VisionTestSecondStepFragment::class.java, SignedIn.shown(activity))
    }

    /** Hearing: the sounds' page, then seven questions; two "yes" answers are more than the good result allows. */
    @Test
    fun hearingTestReachesItsResult() {
        val activity = openTests()
        SignedIn.tap(activity, R.id.hearingTestCardView)
        ShownViews.tap(activity, R.id.nextButton)
        repeat(2) { ShownViews.tap(activity, R.id.yesAnswerButton) }
        repeat(5) { ShownViews.tap(activity, R.id.noAnswerButton) }
        assertEquals(StartApp.shownScreen(activity).toString(), HearingTestResultsStepFragment::class.java, SignedIn.shown(activity))
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.hearing_test_results_step_title_bad)))
    }

    /** Anxiety: seven questions of four answers (0..3 points); 3 x 2 + 4 x 1 = 10 of 21 is moderate anxiety. */
    @Test
    fun anxietyTestReachesItsResult() {
        val activity = openTests()
        SignedIn.tap(activity, R.id.anxietyTestCardView)
        ShownViews.tap(activity, R.id.startButton)
        repeat(3) { ShownViews.tap(activity, R.id.thirdAnswerButton) }
        repeat(4) { ShownViews.tap(activity, R.id.secondAnswerButton) }
        assertEquals(StartApp.shownScreen(activity).toString(), AnxietyTestResultsStepFragment::class.java, SignedIn.shown(activity))
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf(activity.getString(R.string.anxiety_test_results_step_title_moderate), "10 из 21")))
    }

    /** Lifestyle, up to the health scale: the risk factors (first answers), the first chronic illness, the health questions (first answers). */
    private fun openLifestyleHealthScale(): FragmentActivity {
        val activity = openTests()
        SignedIn.tap(activity, R.id.lifestyleTestCardView)
        answerAll(activity) { 0 }
        ShownViews.tap(activity, R.id.sendQuestionsButton)
        val illness = activity.getString(R.string.lifestyle_test_chronic_illnesses_first_answer)
        StartApp.settle(activity) { texts(activity).contains(illness) }
        ShownViews.tap(activity, ShownViews.textView(activity, illness).parent as View)
        ShownViews.tap(activity, R.id.chronicIllnessesMultiAnswerNextStepButton)
        ShownViews.tap(activity, R.id.lifestyleTestCommonHealthInfoNextButton)
        answerAll(activity) { 0 }
        ShownViews.tap(activity, R.id.sendQuestionsButton)
        StartApp.settle(activity) { SignedIn.shownView<EditText>(activity, R.id.healthScaleEditText) != null }
        return activity
    }

    /**
     * Lifestyle: the risk factors (first answers), a chronic illness, the health questions (first answers) and the health
     * scale 80: all answers go to survey/tests/reviews (type LIFEWAY) with the scale as the estimate.
     */
    @Test
    fun lifestyleTestSendsItsAnswers() {
        val activity = openLifestyleHealthScale()
        val illness = activity.getString(R.string.lifestyle_test_chronic_illnesses_first_answer)
        SignedIn.shownView<EditText>(activity, R.id.healthScaleEditText)!!.setText("80")
        ShownViews.tap(activity, R.id.lifestyleTestHealthScaleNextButton)
        assertEquals(StartApp.shownScreen(activity).toString(), LifestyleTestResultsFragment::class.java, SignedIn.shown(activity))
        val sent = StartApp.backendCalls().single { it.method == "POST" && it.path!!.startsWith("/survey/tests/reviews") }
        assertTrue(sent.path, sent.path!!.endsWith("type=LIFEWAY"))
        val body = JsonParser.parseString(StartApp.sentBody("survey/tests/reviews")).asJsonObject
        assertEquals(80, body["generalEstimate"].asInt)
        assertEquals(5001L, body["esbEhrId"].asLong)
        val answers = body["answers"].asJsonArray.map { it.asJsonObject["question"].asString to it.asJsonObject["answer"].asString }
        assertTrue(answers.toString(), answers.contains(activity.getString(R.string.lifestyle_test_chronic_illnesses_title) to illness))
        assertTrue(answers.toString(), answers.size > 2)
    }

    /** Lifestyle: a health scale with a fraction ("50.5") is refused on the scale step, as "150" is; nothing is sent. */
    @Test
    fun aHealthScaleWithAFractionIsRefused() {
        val activity = openLifestyleHealthScale()
        SignedIn.shownView<EditText>(activity, R.id.healthScaleEditText)!!.setText("50.5")
        ShownViews.tap(activity, R.id.lifestyleTestHealthScaleNextButton)
        assertEquals(StartApp.shownScreen(activity).toString(), LifestyleTestHealthScaleFragment::class.java, SignedIn.shown(activity))
        assertTrue(StartApp.backendCalls().none { it.method == "POST" && it.path!!.startsWith("/survey/tests/reviews") })
    }

    /** Emotional state: ten questions answered "2 points" each send the score 20 with the answers' texts; 20 is a good state. */
    @Test
    fun emotionalStateTestSendsItsAnswers() {
        val activity = openTests()
        SignedIn.tap(activity, R.id.emotionalStateTestCardView)
        ShownViews.tap(activity, R.id.emotionalStateTestCommonInfoNextButton)
        answerAll(activity) { 1 }
        ShownViews.tap(activity, R.id.sendQuestionsButton)
        assertEquals(StartApp.shownScreen(activity).toString(), EmotionalStateTestResultsStepFragment::class.java, SignedIn.shown(activity))
        assertTrue(texts(activity).contains(activity.getString(R.string.emotional_state_results_step_title_good)))
        val sent = StartApp.backendCalls().single { it.method == "POST" && it.path!!.startsWith("/survey/tests/reviews") }
        assertTrue(sent.path, sent.path!!.endsWith("type=EMOTION"))
        val body = JsonParser.parseString(StartApp.sentBody("survey/tests/reviews")).asJsonObject
        assertEquals(20, body["generalEstimate"].asInt)
        assertEquals(5001L, body["esbEhrId"].asLong)
        val answers = body["answers"].asJsonArray
        assertEquals(10, answers.size())
        assertEquals(activity.getString(R.string.emotional_state_test_questions_first_question_title), answers[0].asJsonObject["question"].asString)
        assertEquals(activity.getString(R.string.emotional_state_test_questions_second_answer), answers[0].asJsonObject["answer"].asString)
    }

    /**
     * Configurable (the female patient's urination test): the questions come from survey/tests/FEMALE_URINATION_TEST, the
     * picked answers go to its reviews, and the result screen shows what the backend answers.
     */
    @Test
    fun configurableTestShowsTheBackendsResult() {
        val activity = openTests()
        SignedIn.tap(activity, R.id.urinationProblemsTestCardView)
        StartApp.settle(activity) { texts(activity).contains("Do you feel a sudden urge?") }
        answerAll(activity) { 1 }
        ShownViews.tap(activity, R.id.sendQuestionsButton)
        StartApp.settle(activity) { SignedIn.shown(activity) == ConfigurableTestResultsStepFragment::class.java }
        val shown = texts(activity)
        assertTrue(shown.toString(), shown.containsAll(listOf("A urologist visit is advised", "7 points", "Moderate symptoms", "Book a urologist")))
        val sent = StartApp.backendCalls().single { it.method == "POST" && it.path!!.startsWith("/survey/tests/FEMALE_URINATION_TEST/reviews") }
        assertTrue(sent.path, sent.path!!.endsWith("/survey/tests/FEMALE_URINATION_TEST/reviews"))
        val body = StartApp.sentBody("survey/tests/FEMALE_URINATION_TEST/reviews")
        assertEquals("""{"selectedAnswers":[{"questionId":301,"answerId":3012},{"questionId":302,"answerId":3022}]}""", body)
    }

    /**
     * Picks the answer [index] gives in every shown question (each question is a radio group); the tap on the send button
     * that follows settles the picks.
     */
    private fun answerAll(activity: FragmentActivity, index: (Int) -> Int) {
        if (groups(activity.window.decorView).isEmpty()) StartApp.settle(activity) { groups(activity.window.decorView).isNotEmpty() }
        groups(activity.window.decorView).forEachIndexed { i, group -> ShownViews.tap(activity, group.getChildAt(index(i))) }
    }

    private fun groups(view: View): List<RadioGroup> = when {
        !view.isShown -> emptyList()
        view is RadioGroup -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { groups(view.getChildAt(it)) }
        else -> emptyList()
    }
}
