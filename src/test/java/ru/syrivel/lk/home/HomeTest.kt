package ru.syrivel.lk.home

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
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
import ru.syrivel.lk.common.sharing.SharingObjectTest
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signing in with the example account opens home (HomeFragment) on its first tab, the dashboard, which loads the
 * signed-in user's EHRs from the backend stand-in and shows its cells: the planned visit's doctor and the latest result among them.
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
}
