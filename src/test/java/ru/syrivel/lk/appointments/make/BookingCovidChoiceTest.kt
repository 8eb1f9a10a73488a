/*
 * Signs in, offers a covid-test mode, picks the patient, then taps the covid test category and
 * waits until the covid analysis choice is on top and shows its services. It then checks the
 * listed speciality names, and that a specialities request carried the covid mode.
 */
package ru.syrivel.lk.appointments.make

import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, with a coronavirus-test booking mode offered (schedule/booking-modes), the booking tab's category step opens the
 * covid analysis choice (ChooseCovidAnalysisFragment), which lists the services of that mode (schedule/specialities?mode=COVID_TEST).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingCovidChoiceTest {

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
    fun theCovidTestCategoryOpensItsChoice() {
        // The stand-in offers the clinic visit and a coronavirus test.
        BookingSteps.offerModes("OFFLINE" to "Visit to the clinic", "COVID_TEST" to "Coronavirus test")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        // Read and dropped before the category tap, so the later read holds the choice's own
        // requests.
        StartApp.backendCalls()
        BookingSteps.tap(activity, "Coronavirus test")
        StartApp.settle(activity) {
            // Compared by simple name, since the fragment class is not imported; the text check
            // waits for the list to load.
            StartApp.shownFragments(activity).last().javaClass.simpleName == "ChooseCovidAnalysisFragment" &&
                StartApp.shownScreen(activity).second.contains("Cardiologist")
        }
        val screen = StartApp.shownScreen(activity)
        // The first part holds fully qualified class names, so only the end is matched.
        assertTrue(screen.first.toString(), screen.first.last().endsWith(".ChooseCovidAnalysisFragment"))
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Therapist", "Cardiologist", "Pediatrician")))
        // Paths are unwrapped because RecordedRequest allows them to be null.
        val calls = StartApp.backendCalls().map { it.path!! }
        assertTrue(calls.toString(), calls.any { it.startsWith("/schedule/specialities?") && it.contains("mode=COVID_TEST") })
    }
}
