/*
 * Walks from the dashboard's checkup card through the checkup list into one checkup's detail. It
 * then checks what the detail screen shows and which backend request it made. The order is: open
 * the dashboard for EHR 5001, tap the card, wait for the list, tap the "Pediatrician examination"
 * row, wait for the detail text, then assert.
 */
package ru.syrivel.lk.pediatrics

import android.view.View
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
import ru.syrivel.lk.pediatrics.checkup.detail.view.PediatricsCheckupDetailInfoFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * A tap on a checkup of the checkup list opens its detail (PediatricsCheckupDetailInfoFragment), which loads the checkup for the
 * child's EHR (pediatrics/checkups/4001?ehrId=5001) and shows when and why to come and how to prepare, with the booking button.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PediatricsCheckupDetailTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // JUnit runs @BeforeClass and @AfterClass only on static methods, hence @JvmStatic in the
        // companion: one backend serves every test of the class.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun aCheckupOpensItsDetail() {
        val activity = ChildSignedIn.openDashboard("pediatricsCheckup", R.id.pediatricsCheckup)
        activity.findViewById<View>(R.id.pediatricsCheckup).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Pediatrician examination") }
        var row: View = ShownViews.textView(activity, "Pediatrician examination")
        // The text view itself takes no taps, so the test climbs its parents to the first
        // clickable one, which is the row that opens the detail.
        while (!row.isClickable) row = row.parent as View
        // The result is dropped: the calls are read before the tap so that the final check looks
        // at the requests the tap brings about.
        StartApp.backendCalls()
        row.performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Bring the child's health record") }
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), PediatricsCheckupDetailInfoFragment::class.java, SignedIn.shown(activity))
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf(
            "Pediatrician examination, CONSULTATION", "At one month of age", "To check growth and development", "Bring the child's health record")))
        assertTrue(SignedIn.shownView<View>(activity, R.id.bottomLayoutOnlineBooking) != null)
        // 4001 is the checkup of the tapped row and 5001 is the EHR that ChildSignedIn sent, so
        // the path must match exactly.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/pediatrics/checkups/4001?ehrId=5001" })
    }
}
