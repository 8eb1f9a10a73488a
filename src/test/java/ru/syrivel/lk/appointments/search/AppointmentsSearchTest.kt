/*
 * Drives the visits tab in a Robolectric activity against a backend that is started once before
 * the class's tests and stopped after them. One test taps search, types a surname and waits until
 * the backend has seen the search request and the screen lists the found visits. The other taps
 * sort, picks the doctor row in the bottom sheet and waits for a request carrying DOCTOR. Each
 * test first calls StartApp.backendCalls() and drops the result. The matching that follows assumes
 * this empties the calls seen so far, so only requests caused by the next action count.
 */
package ru.syrivel.lk.appointments.search

import android.view.View
import android.widget.EditText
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.appointments.search.view.AppointmentsSearchFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the visits tab's search button opens the visits search (AppointmentsSearchFragment); the typed text is sent
 * as the search (schedule/appointments?search=) and the found visits are listed with their doctors, the past visit too.
 * Its sort button's sheet asks the visits sorted.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentsSearchTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // Started once for the whole class, so both tests talk to the same backend.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theSearchListsTheFoundVisits() {
        val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
        // The list fragment must be the topmost shown fragment before its toolbar item is tapped.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AppointmentsListFragment }
        ShownViews.tap(activity, R.id.menu_item_search)
        // The search screen counts as open once its text field is shown; the safe call makes
        // polling before the view exists return false instead of throwing.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.searchEditText)?.isShown == true }
        assertTrue(StartApp.shownFragments(activity).last() is AppointmentsSearchFragment)

        // Drops the calls made while opening the list, so the check below can only match the
        // search request.
        StartApp.backendCalls()
        activity.findViewById<EditText>(R.id.searchEditText).setText("Petrova")
        // The flag latches: each settle pass reads only the calls since the previous pass, so a
        // search request seen once must stay remembered while the list is still filling.
        var searched = false
        StartApp.settle(activity) {
            searched = searched || StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/schedule/appointments?") && it.path!!.contains("search=Petrova") }
            searched && StartApp.shownScreen(activity).second.contains("Anna Petrova")
        }
        val screen = StartApp.shownScreen(activity)
        // Both visits must be listed, not only the one whose name was typed; on failure the
        // message prints the shown texts.
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Anna Petrova", "Boris Ivanov")))
        assertTrue(searched)
    }

    /** The visits list's sort button opens the sort sheet; its "by doctor" row asks the visits sorted by doctor. */
    @Test
    fun theSortAsksTheVisitsByDoctor() {
        val activity = SignedIn.openTab(R.id.home_tab_appointments_item)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AppointmentsListFragment }
        val list = StartApp.shownFragments(activity).last()
        StartApp.backendCalls()
        ShownViews.tap(activity, R.id.menu_item_sort)
        ShownViews.tapInDialog(activity, list, "BottomSheetListDialogFragment_TAG", activity.getString(R.string.appointments_list_sort_doctor))
        // A lambda, so each settle pass reads fresh calls; DOCTOR is matched anywhere in the path,
        // not under a given parameter name.
        val sorted = { StartApp.backendCalls().any { it.path!!.startsWith("/schedule/appointments?") && it.path!!.contains("DOCTOR") } }
        var asked = false
        // Latches the same way as the search test, since a call seen in one pass is gone in the
        // next.
        StartApp.settle(activity) { asked = asked || sorted(); asked }
        assertTrue(asked)
    }
}
