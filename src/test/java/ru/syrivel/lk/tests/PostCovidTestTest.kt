package ru.syrivel.lk.tests

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in as the adult patient (a woman: the test has its gynecology step, 8 steps), the tests screen's
 * symptoms-after-covid card opens the post-covid test (PostCovidFragment, a dialog of TestsFragment); it is answered as a
 * user does and shows its result, which it keeps for the next opening and from which the booking opens; "repeat" starts
 * it anew.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PostCovidTestTest {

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
        SignedIn.tap(activity, R.id.testsBannerCardView)
        StartApp.settle(activity) {
            SignedIn.shownView<View>(activity, R.id.visionTestCardView) != null && SignedIn.shownView<View>(activity, R.id.erectileDysfunctionTestCardView) == null
        }
        return activity
    }

    private fun dialog(activity: FragmentActivity): DialogFragment? =
        StartApp.shownFragments(activity).firstOrNull { it.javaClass.name == "ru.syrivel.lk.tests.view.TestsFragment" }
            ?.childFragmentManager?.findFragmentByTag("PostCovidFragment_TAG") as DialogFragment?

    private fun <T : View> find(view: View, id: Int): T? {
        if (!view.isShown) return null
        @Suppress("UNCHECKED_CAST")
        if (view.id == id) return view as T
        if (view is ViewGroup) for (i in 0 until view.childCount) find<T>(view.getChildAt(i), id)?.let { return it }
        return null
    }

    private fun <T : View> shown(activity: FragmentActivity, id: Int): T? =
        dialog(activity)?.takeIf { it.isAdded }?.dialog?.window?.decorView?.let { find<T>(it, id) }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun title(activity: FragmentActivity) = shown<TextView>(activity, R.id.titleToolbar)?.text.toString()

    /** Taps the dialog's view [id] once it is shown; then waits for the toolbar's title to change (the next step). */
    private fun tap(activity: FragmentActivity, id: Int) {
        // After a step's change has settled, a view that is already shown needs no wait.
        if (shown<View>(activity, id) == null) StartApp.settle(activity) { shown<View>(activity, id) != null }
        val before = title(activity)
        shown<View>(activity, id)!!.performClick()
        StartApp.settle(activity) { title(activity) != before || dialog(activity)?.isAdded != true }
    }

    /** Ticks the answers [names] of the shown step and goes on. */
    private fun answer(activity: FragmentActivity, vararg names: String) {
        if (shown<View>(activity, R.id.postcovidMultiAnswerCheckboxContainer) == null)
            StartApp.settle(activity) { shown<View>(activity, R.id.postcovidMultiAnswerCheckboxContainer) != null }
        val rows = shown<ViewGroup>(activity, R.id.postcovidMultiAnswerCheckboxContainer)!!
        for (name in names) {
            val row = (0 until rows.childCount).map { rows.getChildAt(it) }
                .first { it.findViewById<TextView>(R.id.postcovidCheckboxDescription).text == name }
            row.performClick()
            assertTrue(name, row.findViewById<View>(R.id.postcovidCheckbox).isActivated)
        }
        tap(activity, R.id.postcovidMultiAnswerNextStepButton)
    }

    private fun openTest(activity: FragmentActivity) {
        SignedIn.tap(activity, R.id.symptomsAfterCovidTestCardView)
        StartApp.settle(activity) { shown<TextView>(activity, R.id.titleToolbar) != null && title(activity).isNotEmpty() }
    }

    @Test
    fun answeredTestShowsItsResultAndKeepsIt() {
        val activity = openTests()
        openTest(activity)
        assertEquals("Здоровье после COVID-19", title(activity))

        tap(activity, R.id.postcovidInfoStepThreeMonthsAgoButton)
        assertEquals("Шаг 1 из 8", title(activity))
        // The factors: hypertension (2 points to the cardiologist).
        answer(activity, "Гипертоническая болезнь")
        assertEquals("Шаг 2 из 8", title(activity))
        // The five common-health steps: "yes" on the first, "no" on the rest.
        tap(activity, R.id.postcovidCommonHealthStepPositiveButton)
        repeat(4) { tap(activity, R.id.postcovidCommonHealthStepNegativeButton) }
        assertEquals("Шаг 7 из 8", title(activity))
        // The symptoms: arrhythmia (1 more point to the cardiologist: 3).
        answer(activity, "Аритмия, тахикардия")
        assertEquals("Шаг 8 из 8", title(activity))
        answer(activity)

        assertEquals("Результат", title(activity))
        val result = texts(dialog(activity)!!.requireView())
        assertTrue(result.toString(), result.containsAll(listOf("Рекомендуем консультацию врача", "Кардиолог")))
        assertTrue(result.toString(), "Невролог" !in result && "Психотерапевт" !in result)

        // Closed and opened again, the test shows the result it keeps.
        ShownViews.tap(activity, shown<View>(activity, R.id.dismissChatDialogButton)!!)
        StartApp.settle(activity) { dialog(activity) == null }
        openTest(activity)
        assertEquals("Результат", title(activity))
        assertTrue(texts(dialog(activity)!!.requireView()).contains("Кардиолог"))

        // Its "see a doctor" opens the booking tab (the tests screen's booking router).
        tap(activity, R.id.postcovidResultAppointmentButton)
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseAppointmentCategoriesFragment" }
        assertEquals("ChooseAppointmentCategoriesFragment", SignedIn.shown(activity).simpleName)
    }

    @Test
    fun repeatStartsAnewWithoutTheEarlierAnswers() {
        val activity = openTests()
        openTest(activity)
        tap(activity, R.id.postcovidInfoStepNotConfirmedButton)
        answer(activity, "Сахарный диабет")
        repeat(5) { tap(activity, R.id.postcovidCommonHealthStepNegativeButton) }
        answer(activity)
        answer(activity)
        // A chronic factor alone: to be watched.
        assertTrue(texts(dialog(activity)!!.requireView()).contains("Нужно наблюдение"))

        tap(activity, R.id.postcovidResultRepeatButton)
        assertEquals("Здоровье после COVID-19", title(activity))
        tap(activity, R.id.postcovidInfoStepMoreThenThreeMonthsAgoButton)
        answer(activity)
        repeat(5) { tap(activity, R.id.postcovidCommonHealthStepNegativeButton) }
        answer(activity)
        answer(activity)
        // Nothing ticked this time: the earlier factor is gone.
        assertTrue(texts(dialog(activity)!!.requireView()).contains("Всё в порядке"))
    }
}
