/*
 * Signs in under Robolectric, offers a covid-test mode through BookingSteps, walks to the covid
 * analysis choice and opens its search from the menu. The query typed into the search field must
 * reach the specialities endpoint with the covid mode. Picking the found speciality must then open
 * the appointment type step, whose parceled arguments carry the speciality, the mode and step
 * numbers derived from the choice's own arguments.
 */
package ru.syrivel.lk.appointments.make

import android.widget.EditText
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
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.covid.analysis.search.view.SearchCovidAnalysisFragment
import ru.syrivel.lk.appointments.make.covid.common.choose.view.BaseChooseCovidServiceFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The covid analysis choice's search (SearchCovidAnalysisFragment): the query asks the services search endpoint for the covid test
 * mode, and the found service, picked, opens the appointment type step with it as the speciality.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingCovidAnalysisSearchTest {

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
    fun aFoundAnalysisOpensTheTypeStep() {
        switchOnFeatures() // the search runs as typed (isSaveSearchData off: no find button)
        // The stand-in offers the clinic visit and a coronavirus test.
        BookingSteps.offerModes("OFFLINE" to "Visit to the clinic", "COVID_TEST" to "Coronavirus test")
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Coronavirus test")
        // Compared by simple name, because this fragment class is not imported here.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "ChooseCovidAnalysisFragment" }
        // The choice's arguments are read now, while it is on top, for the step numbers checked at
        // the end.
        val choice = (StartApp.shownFragments(activity).last() as BaseChooseCovidServiceFragment).getChooseArguments()
        ShownViews.tap(activity, R.id.menu_item_search)
        StartApp.settle(activity) { SignedIn.shownView<EditText>(activity, R.id.searchEditText) != null }
        assertEquals(SearchCovidAnalysisFragment::class.java, SignedIn.shown(activity))

        // Read and dropped, so the gathered calls start from the typing.
        StartApp.backendCalls()
        SignedIn.shownView<EditText>(activity, R.id.searchEditText)!!.setText("cardio")
        // The search waits for a second without typing before it asks.
        val calls = ArrayList<RecordedRequest>()
        // The search request must be a GET to specialities that carries both the typed word and
        // the covid mode.
        val searched = {
            calls.any { it.method == "GET" && it.path!!.startsWith("/schedule/specialities?") && it.path!!.contains("search=cardio") &&
                it.path!!.contains("mode=COVID_TEST") }
        }
        // Each round adds the reads since the last one, and the wait also needs the found
        // speciality on screen, which the tap below relies on.
        StartApp.settle(activity) { calls += StartApp.backendCalls(); searched() && StartApp.shownScreen(activity).second.contains("Cardiologist") }
        // On failure the message lists every gathered path.
        assertTrue(calls.joinToString { it.path.toString() }, searched())

        BookingSteps.tap(activity, "Cardiologist")
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseAppointmentTypeFragment" }
        assertEquals(StartApp.shownScreen(activity).toString(), "ChooseAppointmentTypeFragment", SignedIn.shown(activity).simpleName)
        // The search counts as a step of its own: the type step is two after the choice, of the choice's total.
        val typeArgs = StartApp.shownFragments(activity).last().requireArguments()
            .getParcelable<AppointmentTypeStepArguments>("ChooseAppointmentTypeFragment_ARG_KEY")!!
        // The speciality's name stands as the doctor data, with null as its second value.
        assertEquals(AppointmentDoctorData("Cardiologist", null), typeArgs.doctorData)
        assertEquals(AppointmentCategoryTypeModel.COVID_TEST, typeArgs.mode)
        // For example, a choice with id 1 makes the type step 3, while the total stays the
        // choice's position.
        assertEquals(choice.id + 2, typeArgs.currentStep)
        assertEquals(choice.position, typeArgs.totalSteps)
        val typeCalls = StartApp.backendCalls().map { it.method + " " + it.path }
        // The type step asks for the appointment types of that speciality under the same covid
        // mode; entries read as method, then path.
        assertTrue(typeCalls.toString(), typeCalls.any { it.startsWith("GET /schedule/appointmentTypes?speciality=Cardiologist") && it.contains("mode=COVID_TEST") })
    }
}
