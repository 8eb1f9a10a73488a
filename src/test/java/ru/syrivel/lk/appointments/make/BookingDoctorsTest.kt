/*
 * Drives the booking tab under Robolectric against a MockWebServer backend that is started once
 * for the class, by tapping shown texts and checking the screens reached and the HTTP requests
 * recorded. The first test goes from the doctor step to the all-doctors list, into its search and
 * on to the appointment type step, then reads that step's parcelable arguments. The second checks
 * where Back leads from the online doctor step.
 */
package ru.syrivel.lk.appointments.make

import android.widget.EditText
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
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.doctors.all.view.AllDoctorsFragment
import ru.syrivel.lk.appointments.make.doctors.search.view.DoctorsSearchFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The doctor step's "all doctors" card opens the list of all doctors (AllDoctorsFragment, schedule/doctors); its search
 * (DoctorsSearchFragment) asks for the typed name, and the found doctor opens the appointment type step with that doctor and
 * speciality. Back from the doctor step of an online consultation, the visit types are shown again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
/**
 * Robolectric uses the shadow classes for the SQLCipher database and its support factory, and
 * instruments net.sqlcipher.database so those shadows can apply.
 */
class BookingDoctorsTest {

    /**
     * The get: target puts the Rule annotation on the property's getter, which JUnit 4 needs for a
     * public rule member.
     */
    @get:Rule val ended = EndActivities()

    companion object {
        // JvmStatic makes this a real static method, which JUnit 4 requires for BeforeClass; it
        // runs once before the first test.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        // Paired with startBackend; it runs once after the last test of the class.
        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun allDoctorsAndTheirSearchOpenTheTypeStep() {
        switchOnFeatures() // the search runs as typed (isSaveSearchData off: no find button)
        // Each BookingSteps.tap waits for its text, scrolls the shown lists if needed and clicks
        // the nearest clickable view holding that text.
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Visit to the clinic")
        // Waits until the doctor step lists a doctor, so that the requests read next are those
        // from the page load.
        StartApp.settle(activity) { BookingSteps.shownText(activity, "Anna Petrova") != null }
        // The result is dropped, so the schedule/doctors check below only counts requests that
        // follow the all-doctors tap.
        StartApp.backendCalls()
        BookingSteps.tap(activity, activity.getString(R.string.choose_doctor_doctors))
        StartApp.settle(activity) { SignedIn.shown(activity) == AllDoctorsFragment::class.java && BookingSteps.shownText(activity, "Boris Ivanov") != null }
        val shown = StartApp.shownScreen(activity)
        // shownScreen pairs the shown fragment class names (first) with the shown texts (second);
        // the last name is the top screen.
        assertEquals(shown.first.toString(), AllDoctorsFragment::class.java.name, shown.first.last())
        assertTrue(shown.second.toString(), shown.second.containsAll(listOf("Anna Petrova", "Boris Ivanov")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/schedule/doctors?") })

        ShownViews.tap(activity, R.id.menu_item_search)
        StartApp.settle(activity) { SignedIn.shownView<EditText>(activity, R.id.searchEditText) != null }
        assertEquals(DoctorsSearchFragment::class.java, SignedIn.shown(activity))
        // Only the text is set: no button is pressed, because the search runs as the user types.
        SignedIn.shownView<EditText>(activity, R.id.searchEditText)!!.setText("Ivanov")
        // Requests are gathered across settle rounds, because each backendCalls() read gives only
        // what came since the last read and the search request may arrive before the result is
        // shown.
        val calls = ArrayList<RecordedRequest>()
        val searched = { calls.any { it.method == "GET" && it.path!!.startsWith("/schedule/doctors?") && it.path!!.contains("Ivanov") } }
        StartApp.settle(activity) { calls += StartApp.backendCalls(); searched() && BookingSteps.shownText(activity, "Boris Ivanov") != null }
        assertTrue(calls.joinToString { it.path.toString() }, searched())

        BookingSteps.tap(activity, "Boris Ivanov")
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseAppointmentTypeFragment" }
        assertEquals(StartApp.shownScreen(activity).toString(), "ChooseAppointmentTypeFragment", SignedIn.shown(activity).simpleName)
        // The `!!` makes the test fail if the top fragment's bundle has no arguments under the
        // type step's key.
        val typeArgs = StartApp.shownFragments(activity).last().requireArguments()
            .getParcelable<AppointmentTypeStepArguments>("ChooseAppointmentTypeFragment_ARG_KEY")!!
        // A doctor found by search passes the speciality together with the doctor's id 102;
        // OFFLINE follows from choosing the visit to the clinic earlier.
        assertEquals(AppointmentDoctorData("Cardiologist", 102L), typeArgs.doctorData)
        assertEquals(AppointmentCategoryTypeModel.OFFLINE, typeArgs.mode)
    }

    @Test
    fun backFromTheOnlineDoctorStepStaysOnTheCategories() {
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Online consultation")
        // The doctor step is matched by its simple class name.
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseDoctorFragment" }
        // Back from the doctor step, the categories are shown again and don't forward to the doctor step once more.
        activity.onBackPressed()
        StartApp.settle(activity)
        assertEquals(StartApp.shownScreen(activity).toString(), "ChooseAppointmentCategoriesFragment", SignedIn.shown(activity).simpleName)
    }
}
