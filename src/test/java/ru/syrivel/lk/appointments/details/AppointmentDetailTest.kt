/*
 * Drives the signed-in app under Robolectric through a visit's details, against a backend that the
 * companion starts once before the class and stops after it, so every test shares it. Each test
 * opens the visits tab through SignedIn, taps a visit and lets StartApp.settle run until a
 * condition on the shown fragments or texts holds. It then checks StartApp.shownScreen, whose
 * first part holds fragment class names and whose second holds the shown texts, and the requests
 * the backend recorded. Two tests change a backend answer with resend first and put it back in a
 * finally block, since the change would otherwise reach the class's later tests.
 */
package ru.syrivel.lk.appointments.details

import android.app.DownloadManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ru.syrivel.lk.appointments.OpenVisit
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the visits tab (AppointmentsListFragment) lists the planned visit 7002; a tap on it opens the visit details
 * (AppointmentDetailFragment), which loads the visit (schedule/appointments/7002) and shows its doctor and its time;
 * the price's "Подробнее" shows its tooltip (a balloon) with the price's information.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentDetailTest {

    /**
     * JUnit reads rules only from public members; the get target puts the annotation on the
     * property's getter, because the backing field is private.
     */
    @get:Rule val ended = EndActivities()

    companion object {
        // JUnit 4 runs class-level setup only on static methods, and JvmStatic gives the
        // companion's function that form.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun aTapOnAVisitOpensItsDetails() {
        val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
        // Waits for both the list on top and the doctor's row text, so that the click below has a
        // row to find.
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is AppointmentsListFragment && StartApp.shownScreen(activity).second.contains("Boris Ivanov")
        }
        // Read and dropped before the tap, so the later read holds the requests made after it.
        StartApp.backendCalls()
        ShownViews.listRow(activity, "Boris Ivanov").performClick()
        StartApp.settle(activity) { 
            StartApp.shownFragments(activity).last() is AppointmentDetailFragment && StartApp.shownScreen(activity).second.contains("Boris Ivanov")
        }
        val screen = StartApp.shownScreen(activity)
        // The last class name is the fragment on top; on failure the message shows the whole list.
        assertTrue(screen.first.toString(), screen.first.last() == AppointmentDetailFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("Boris Ivanov"))
        // The visit's time, in the clinic's zone.
        assertTrue(screen.second.toString(), screen.second.any { it.startsWith("4 March 2030, 14:20") })
        // The details must have fetched the visit by its id; path is nullable on RecordedRequest,
        // so it is unwrapped.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/schedule/appointments/7002") })

        // Back goes to the tab's previous screen, the visits list, and the home stays.
        activity.onBackPressed()
        // Settles until the list is back on top; the assertion below repeats the condition, with
        // the class names as its message.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AppointmentsListFragment }
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).last() is AppointmentsListFragment)
    }

    @Test
    fun thePricesMoreShowsItsTooltip() {
        val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
        ShownViews.tap(activity, "Boris Ivanov")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AppointmentDetailFragment }
        ShownViews.tap(activity, "Подробнее")
        // Robolectric's application shadow keeps the popup window shown last, which is how the
        // tooltip balloon is reached.
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        assertTrue(ShownViews.find(popup.contentView, "Окончательная стоимость определяется на приёме") != null)
    }

    @Test
    fun aVisitThatCantBeLoadedShowsTheErrorsZeroData() {
        // The visits list names Boris Ivanov's visit by an id that the backend has no visit for (its details answer 404).
        StartApp.resend("schedule/appointments") { it.replace("\"id\": 7002", "\"id\": 7009") }
        // The finally block restores the list's answer with the identity transform, even when an
        // assertion fails.
        try {
            val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
            ShownViews.tap(activity, "Boris Ivanov")
            // Waits for the error text rather than for the fragment, because that text shows only
            // once the details load has failed.
            StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Что-то пошло не так") }
            val screen = StartApp.shownScreen(activity)
            assertTrue(screen.toString(), screen.first.last() == AppointmentDetailFragment::class.java.name && screen.second.contains("Что-то пошло не так"))
        } finally {
            StartApp.resend("schedule/appointments") { it }
        }
    }

    @Test
    fun aVisitWhoseAnswerLacksItsPatientTypeOpensAndIsDownloaded() {
        // The visit's answer (schedule/appointments/7002), which its details and the download read, comes without a patient type.
        OpenVisit.resend(7002) { it.replace(",\n      \"patientType\": \"ADULT\"", "") }
        try {
            val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
            ShownViews.tap(activity, "Boris Ivanov")
            // One condition serves both the wait and the assertion: the details on top, and the
            // visit's time among the texts, which needs the answer without a patient type to have
            // been read.
            val detailShown = { StartApp.shownFragments(activity).last() is AppointmentDetailFragment && StartApp.shownScreen(activity).second.any { it.startsWith("4 March 2030, 14:20") } }
            StartApp.settle(activity) { detailShown() }
            assertTrue(StartApp.shownScreen(activity).second.toString(), detailShown())
            ShownViews.tap(activity, R.id.menu_action_download)
            // Settles until Robolectric's DownloadManager shadow holds a request after the
            // download menu tap.
            StartApp.settle(activity) { shadowOf(activity.getSystemService(DownloadManager::class.java)).requestCount > 0 }
            val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
            // Exactly one request, for the visit's file under the online-appointments path with
            // the same id 7002.
            assertEquals(1, downloads.requestCount)
            assertEquals("/online-appointments/7002/file", shadowOf(downloads.getRequest(0)).uri.path)
        } finally {
            OpenVisit.resend(7002) { it }
        }
    }
}
