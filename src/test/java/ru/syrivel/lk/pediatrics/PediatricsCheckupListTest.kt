/*
 * Checks that the pediatrics card on a child's dashboard opens the checkup list, and that the list
 * asks the backend for that child's checkups. After ChildSignedIn brings up the dashboard, the
 * recorded requests are read once so that only the tap's requests remain. The test then taps,
 * waits, and compares the top fragment, the shown texts and the requests.
 */
package ru.syrivel.lk.pediatrics

import android.view.View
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
import ru.syrivel.lk.pediatrics.checkup.list.view.PediatricsCheckupListFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in to a child's EHR with the checkup feature on, the dashboard's pediatrics card offers the checkups; a tap opens the
 * checkup list (PediatricsCheckupListFragment), which loads pediatrics/checkups for the EHR and shows the checkups by age.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PediatricsCheckupListTest {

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
    fun thePediatricsCardOpensTheCheckupList() {
        val activity = ChildSignedIn.openDashboard("pediatricsCheckup", R.id.pediatricsCheckup)

        StartApp.backendCalls()
        activity.findViewById<View>(R.id.pediatricsCheckup).performClick()
        StartApp.settle(activity) {
            // Both conditions are needed, because the list fragment can be on top before its
            // checkups have arrived.
            StartApp.shownFragments(activity).last() is PediatricsCheckupListFragment && StartApp.shownScreen(activity).second.contains("Pediatrician examination")
        }
        val screen = StartApp.shownScreen(activity)
        // screen.first holds fragment class names in stack order, so its last entry is the top
        // screen; the whole dump serves as the failure message.
        assertTrue(screen.first.toString(), screen.first.last() == PediatricsCheckupListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("1 month", "Pediatrician examination", "Neurologist examination")))
        // startsWith lets more query parameters follow ehrId=5001, the EHR posted in
        // ChildSignedIn.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/pediatrics/checkups?ehrId=5001") })
    }
}
