/*
 * Covers the service categories of the booking tab. Before each test opens the tab, the booking
 * modes offered by the backend are posted, and the category screens, their search and the found
 * doctor's service sheet are then driven by tapping shown texts. Each flow ends on the appointment
 * type step, whose parcelable arguments are checked for speciality, doctor id and mode.
 * searchAndChooseAFoundDoctorsService runs one search flow for both diagnostics and cosmetology,
 * using each category's screen classes and mode. Two other tests check layout: the toolbar
 * header's start position in pixels, and a story description's text size and line spacing.
 */
package ru.syrivel.lk.appointments.make

import android.os.SystemClock
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.view.ChooseCosmetologyFragment
import ru.syrivel.lk.appointments.make.services.cosmetology.search.view.CosmetologyTypesSearchFragment
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.view.ChooseDiagnosticFragment
import ru.syrivel.lk.appointments.make.services.diagnostics.search.view.DiagnosticsTypesSearchFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest
import unnamed.StoryState

/**
 * The services branch of the booking: the cosmetology category lists its services (ChooseCosmetologyFragment,
 * schedule/specialities?mode=COSMETOLOGY) and a service opens the appointment type step; the diagnostics category's search
 * (DiagnosticsTypesSearchFragment) asks for the typed text, and a found doctor's service, chosen in the sheet, opens the type step;
 * the cosmetology category's search (CosmetologyTypesSearchFragment) asks for its own category, and a found doctor's service opens the type step.
 * The cosmetology type step's banner opens its stories; the second story's description shows in its own size (12 sp).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingServicesTest {

    /**
     * The get: target puts the Rule annotation on the getter, as JUnit 4 expects for rule members.
     */
    @get:Rule val ended = EndActivities()

    companion object {
        // JvmStatic gives JUnit 4 the static method that BeforeClass requires.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /**
     * Shared end of the service flows: waits until the top fragment's simple name is the type
     * step, asserts it (printing the screen on failure) and returns that step's arguments; the
     * `!!` fails the test if they are missing.
     */
    private fun typeStepArguments(activity: FragmentActivity): AppointmentTypeStepArguments {
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseAppointmentTypeFragment" }
        assertEquals(StartApp.shownScreen(activity).toString(), "ChooseAppointmentTypeFragment", SignedIn.shown(activity).simpleName)
        return StartApp.shownFragments(activity).last().requireArguments()
            .getParcelable<AppointmentTypeStepArguments>("ChooseAppointmentTypeFragment_ARG_KEY")!!
    }

    @Test
    fun aCosmetologyServiceOpensTheTypeStep() {
        // Must run before the tab opens, so that both categories are offered when the first step
        // loads the booking modes.
        BookingSteps.offerModes("COSMETOLOGY" to "Cosmetology", "DIAGNOSTIC" to "Diagnostics")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        // The result is dropped, so the specialities check below sees only requests caused by the
        // category tap.
        StartApp.backendCalls()
        BookingSteps.tap(activity, "Cosmetology")
        StartApp.settle(activity) { SignedIn.shown(activity) == ChooseCosmetologyFragment::class.java && BookingSteps.shownText(activity, "Cardiologist") != null }
        val shown = StartApp.shownScreen(activity)
        assertEquals(shown.first.toString(), ChooseCosmetologyFragment::class.java.name, shown.first.last())
        assertTrue(shown.second.toString(), shown.second.containsAll(listOf("Therapist", "Cardiologist", "Pediatrician")))
        val calls = StartApp.backendCalls().map { it.path!! }
        assertTrue(calls.toString(), calls.any { it.startsWith("/schedule/specialities?") && it.contains("mode=COSMETOLOGY") })

        BookingSteps.tap(activity, "Cardiologist")
        val typeArgs = typeStepArguments(activity)
        // A service chosen from the list carries no doctor, so the id is null; the searched
        // doctor's service below keeps the id 102.
        assertEquals(AppointmentDoctorData("Cardiologist", null), typeArgs.doctorData)
        assertEquals(AppointmentCategoryTypeModel.COSMETOLOGY, typeArgs.mode)
    }

    @Test
    fun theCosmetologyStepsHeaderStartsAfterTheToolbarsInset() {
        BookingSteps.offerModes("COSMETOLOGY" to "Cosmetology")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Cosmetology")
        StartApp.settle(activity) { SignedIn.shown(activity) == ChooseCosmetologyFragment::class.java && BookingSteps.shownText(activity, "Cardiologist") != null }
        // The step toolbar takes the toolbar style: its 16 dp content inset, then the header's own 16 dp margin.
        val header = SignedIn.shownView<View>(activity, R.id.makeAppointmentToolbarHeader)!!
        // getLocationInWindow fills the array with x and y in pixels; element 0 is the header's
        // left edge.
        val start = IntArray(2).also { header.getLocationInWindow(it) }[0]
        // 32 dp is the 16 dp toolbar inset plus the 16 dp header margin, converted with the
        // display density, with a 1 px tolerance for rounding; for example, a density of 2.0
        // expects 64 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 32f, header.resources.displayMetrics), start.toFloat(), 1f)
    }

    @Test
    fun theCosmetologyBannersSecondStoryShowsItsSmallerDescription() {
        // Frames follow the test's clock, so the first story's progress doesn't end it at once.
        ShadowChoreographer.setPaused(true)
        BookingSteps.offerModes("COSMETOLOGY" to "Cosmetology")
        // Turns on cosmetologyBannerEnabled, so the type step can show the banner tapped below.
        switchOnFeatures("cosmetologyBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Cosmetology")
        BookingSteps.tap(activity, "Cardiologist")
        // Called only to wait for the type step; the returned arguments are not used.
        typeStepArguments(activity)
        ShownViews.tap(activity, R.id.cosmetologyBanner)
        // The stories fragment's current state if it is on top, otherwise null; it is evaluated
        // again on every settle round.
        val state = { (StartApp.shownFragments(activity).last() as? FullScreenStoriesGroupFragment)?.currentState?.value }
        StartApp.settle(activity) { state() is StoryState.Shown }
        // A tap on the story's right half goes on to the second story, whose description is set to 12 sp.
        val surface = SignedIn.shownView<View>(activity, R.id.fullScreenStorySurface)!!
        // Both events share one timestamp, so DOWN and UP form a tap that lasts zero milliseconds.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Three quarters of the width lies in the right half, at mid height; for example, on a
            // 400 px wide surface the touch lands at x = 300.
            surface.dispatchTouchEvent(MotionEvent.obtain(time, time, action, surface.width * 3 / 4f, surface.height / 2f, 0))
        }
        val description = activity.getString(R.string.cosmetology_banner_story_2_description)
        // Waits both for the Shown state and for the second story's description, so that the
        // measured view is the new story's.
        StartApp.settle(activity) { state() is StoryState.Shown && ShownViews.find(activity.window.decorView, description) != null }
        val text = ShownViews.textView(activity, description)
        // textSize is in pixels, so 12 sp is converted with the display metrics; for example, with
        // a scaled density of 1.0 it is 12 px. The next check requires zero extra line spacing.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, text.resources.displayMetrics), text.textSize, 0.01f)
        assertEquals(0f, text.lineSpacingExtra, 0.01f)
    }

    /**
     * Diagnostics search with both categories offered; the search screen and the expected mode are
     * the diagnostics ones.
     */
    @Test
    fun aFoundDiagnosticOpensTheTypeStep() =
        searchAndChooseAFoundDoctorsService("DIAGNOSTIC", "Diagnostics", ChooseDiagnosticFragment::class.java, DiagnosticsTypesSearchFragment::class.java, AppointmentCategoryTypeModel.DIAGNOSTIC, "COSMETOLOGY" to "Cosmetology", "DIAGNOSTIC" to "Diagnostics")

    /**
     * Cosmetology search with only cosmetology offered, so the category is reached with no second
     * category in the list.
     */
    @Test
    fun aFoundCosmetologyServiceOpensTheTypeStep() =
        searchAndChooseAFoundDoctorsService("COSMETOLOGY", "Cosmetology", ChooseCosmetologyFragment::class.java, CosmetologyTypesSearchFragment::class.java, AppointmentCategoryTypeModel.COSMETOLOGY, "COSMETOLOGY" to "Cosmetology")

    /**
     * The category's services search (its menu item) sends the typed text in the category's mode; a found doctor offers his
     * services of the category in a sheet, and the chosen one opens the type step for that doctor.
     */
    private fun searchAndChooseAFoundDoctorsService(
        mode: String, category: String, chooseScreen: Class<*>, searchScreen: Class<*>, typeMode: AppointmentCategoryTypeModel,
        vararg offered: Pair<String, String>
    ) {
        // The spread operator passes the vararg pairs on to offerModes unchanged.
        BookingSteps.offerModes(*offered)
        switchOnFeatures() // the search runs as typed (isSaveSearchData off: no find button)
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, category)
        StartApp.settle(activity) { SignedIn.shown(activity) == chooseScreen && BookingSteps.shownText(activity, "Cardiologist") != null }
        ShownViews.tap(activity, R.id.menu_item_search)
        StartApp.settle(activity) { SignedIn.shownView<EditText>(activity, R.id.searchEditText) != null }
        assertEquals(searchScreen, SignedIn.shown(activity))

        // The result is dropped, so the search check only looks at requests that follow the typed
        // text.
        StartApp.backendCalls()
        SignedIn.shownView<EditText>(activity, R.id.searchEditText)!!.setText("cardio")
        val calls = ArrayList<RecordedRequest>()
        // A request counts only if it is a GET whose path holds both the typed text and this
        // category's mode, so a search sent in the other category's mode does not pass.
        val searched = { calls.any { it.method == "GET" && it.path!!.contains("search=cardio") && it.path!!.contains("mode=$mode") } }
        StartApp.settle(activity) { calls += StartApp.backendCalls(); searched() && BookingSteps.shownText(activity, "Boris Ivanov") != null }
        assertTrue(calls.joinToString { it.path.toString() }, searched())

        BookingSteps.tap(activity, "Boris Ivanov")
        // Tapping the found doctor puts a dialog fragment on top; the settle waits until its
        // dialog is showing.
        StartApp.settle(activity) { (StartApp.shownFragments(activity).last() as? DialogFragment)?.dialog?.isShowing == true }
        // The sheet's views live in the dialog's own window, not the activity's, so lookups start
        // from that window's decor view.
        val sheet = (StartApp.shownFragments(activity).last() as DialogFragment).dialog!!.window!!.decorView
        StartApp.settle(activity) { ShownViews.find(sheet, "Cardiologist") != null }
        var cell: View = ShownViews.find(sheet, "Cardiologist") ?: throw AssertionError("no service in the sheet")
        // Climbs from the text view to its nearest clickable ancestor, which is the service cell
        // that handles the click.
        while (!cell.isClickable) cell = cell.parent as View
        ShownViews.tap(activity, cell)
        val typeArgs = typeStepArguments(activity)
        // The found doctor's service keeps the doctor's id 102 together with the chosen
        // speciality, and the mode comes from the category that was searched.
        assertEquals(AppointmentDoctorData("Cardiologist", 102L), typeArgs.doctorData)
        assertEquals(typeMode, typeArgs.mode)
    }
}
