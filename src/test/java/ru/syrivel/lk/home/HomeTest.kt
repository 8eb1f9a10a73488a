package ru.syrivel.lk.home

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.appointments.make.patients.view.ChoosePatientFragment
import ru.syrivel.lk.common.sharing.SharingObjectTest
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.more.view.MoreFragment
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signing in with the example account opens home (HomeFragment) on its first tab, the dashboard, which loads the
 * signed-in user's EHRs from the backend stand-in and shows its cells: the planned visit's doctor and the latest result among them.
 * Home's bar shows its five tabs, each with its word, which opens the tab.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class,
        SharingObjectTest.DownloadsWithMediaType::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class HomeTest {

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
    fun signInOpensHomeOnTheDashboard() {
        switchOnFeatures() // no banner or IVF cycle above the visits, so the planned visit shows without scrolling
        val activity: FragmentActivity = SignedIn.signIn().get()
        val shown = StartApp.shownFragments(activity)
        assertTrue(shown.toString(), shown.any { it is HomeFragment } && shown.last() is DashboardFragment)
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/userdata/ehrs") })
        StartApp.settle(activity) { "Boris Ivanov" in StartApp.shownScreen(activity).second }
        ShownViews.textView(activity, "Boris Ivanov") // the doctor of the planned visit 7002
        ShownViews.textView(activity, "Complete blood count") // the latest result's card shows its title
    }

    /** Home's bar shows each of its five tabs with its word; tapping a word opens that tab's screen. */
    @Test
    fun eachTabIsTappedByItsWord() {
        val activity: FragmentActivity = SignedIn.signIn().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        listOf(
            R.string.home_tab_summary_title to SummaryFragment::class.java,
            R.string.home_tab_appointments_title to AppointmentsListFragment::class.java,
            R.string.home_tab_make_appointment_title to ChoosePatientFragment::class.java,
            R.string.home_tab_more_title to MoreFragment::class.java,
            R.string.home_tab_dashboard_title to DashboardFragment::class.java
        ).forEach { (word, screen) ->
            var tab: View = ShownViews.find(bar, activity.getString(word)) ?: throw AssertionError("no tab \"${activity.getString(word)}\"")
            while (!tab.isClickable) tab = tab.parent as View
            ShownViews.tap(activity, tab)
            StartApp.settle(activity) { screen.isInstance(StartApp.shownFragments(activity).last()) }
            assertEquals(activity.getString(word), bar.menu.findItem(bar.selectedItemId).title.toString())
            assertTrue(StartApp.shownFragments(activity).toString(), screen.isInstance(StartApp.shownFragments(activity).last()))
        }
    }

    @Test
    fun aFinishedDownloadIsReportedOnHome() {
        val activity: FragmentActivity = SignedIn.signIn().get()
        // A download that the download manager reports complete (DownloadCompleteObserver's receiver).
        val downloads = activity.getSystemService(DownloadManager::class.java)
        val id = downloads.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/report.pdf")).setMimeType("application/pdf")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "report.pdf"))
        shadowOf(shadowOf(downloads).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val done = activity.getString(R.string.file_download_success)
        StartApp.settle(activity) { done in StartApp.shownScreen(activity).second }
        assertTrue(StartApp.shownScreen(activity).second.toString(), done in StartApp.shownScreen(activity).second)
    }

    /** The finished download's "Open", tapped where no installed app views a PDF, leaves home shown. */
    @Test
    fun openingADownloadThatNoAppViewsKeepsHome() {
        val activity: FragmentActivity = SignedIn.signIn().get()
        shadowOf(activity.application).checkActivities(true) // as a device: only an installed app's activity starts
        val downloads = activity.getSystemService(DownloadManager::class.java)
        val id = downloads.enqueue(DownloadManager.Request(Uri.parse("http://127.0.0.1/report.pdf")).setMimeType("application/pdf")
            .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "report.pdf"))
        shadowOf(shadowOf(downloads).getRequest(id)).status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        val open = activity.getString(R.string.open)
        StartApp.settle(activity) { ShownViews.find(activity.window.decorView, open) != null }
        ShownViews.textView(activity, open).performClick() // at once: the snackbar hides after its few seconds
        StartApp.settle(activity)
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).any { it is HomeFragment })
    }

    /** The visits to review scroll sideways; only the online visit's card says so, also on a card reused for another. */
    @Test
    fun onlyTheOnlineVisitToReviewIsLabelledOnline() {
        StartApp.resend("private-office/appointments") { it.replace("\"data\": []", (1..6).joinToString(",", "\"data\": [", "]") { n ->
            """{"id": ${8000 + n}, "inFuture": false, "surveys": [{"trigger": "APPOINTMENT_REVIEW", "canBeReviewed": true, "beforeAppointment": false}],
               "appointment": {"datetime": "2024-11-1${n}T10:00:00"}, "appointmentType": {"id": 201, "isOnline": ${n == 1}}, "doctor": {"id": ${100 + n}, "fullName": "Doctor $n"}}"""
        }) }
        val activity = SignedIn.openTab(R.id.home_tab_dashboard_item)
        val dashboard = ShownViews.findList(StartApp.shownFragments(activity).last().requireView())!!
        StartApp.settle(activity) { dashboard.scrollToPosition(dashboard.adapter!!.itemCount - 1); "Doctor 1" in StartApp.shownScreen(activity).second }
        val cards = ShownViews.listRow(activity, "Doctor 1").parent as RecyclerView
        val online = activity.getString(R.string.online_appointment)
        for (position in 0 until cards.adapter!!.itemCount) {
            cards.scrollToPosition(position)
            StartApp.settle(activity)
            for (i in 0 until cards.childCount) {
                val card = cards.getChildAt(i)
                val doctor = card.findViewById<TextView>(R.id.doctorTextView).text.toString()
                assertEquals(doctor, if (doctor == "Doctor 1") online else "", card.findViewById<TextView>(R.id.clinicNameTextView).text.toString())
            }
        }
        StartApp.resend("private-office/appointments") { it }
    }
}
