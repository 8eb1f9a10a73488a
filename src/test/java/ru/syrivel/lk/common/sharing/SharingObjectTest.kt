package ru.syrivel.lk.common.sharing

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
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
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDownloadManager
import org.robolectric.shadows.ShadowEnvironment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The lists and details of medical records share their records through their base, SharingObjectFragment: in the lab results
 * list (AnalyzesListFragment) a result's dots open the sharing popup, whose "share" reads the result's short info
 * (medical-test/MT-9001) and hands the download of its PDF (medical-test/MT-9001/file, with the session's token) to the
 * system's download manager; once it reports the download complete, the PDF is offered to other apps.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class,
        SharingObjectTest.DownloadsWithMediaType::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SharingObjectTest {

    @get:Rule val ended = EndActivities()

    /** Robolectric's download manager keeps no media type column: a download's type is the one its request gave. */
    @Implements(DownloadManager::class)
    class DownloadsWithMediaType : ShadowDownloadManager() {
        @Implementation
        protected fun getMimeTypeForDownloadedFile(id: Long): String? = shadowOf(getRequest(id)).mimeType?.toString()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun aResultIsSharedAsItsPdf() {
        // Robolectric puts the public folders (Downloads) outside its external storage folder; a device keeps them in it.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_summary_item)
        val results = activity.getString(R.string.summary_section_analyzes)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(results) }
        ShownViews.listRow(activity, results).performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) == AnalyzesListFragment::class.java && StartApp.shownScreen(activity).second.contains("Complete blood count") }

        ShownViews.tap(activity, ShownViews.listRow(activity, "Complete blood count").findViewById<View>(R.id.medicalRecordDotsButtonView))
        StartApp.settle(activity)
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
        StartApp.backendCalls()
        popup!!.contentView.findViewById<View>(R.id.shareButtonTextView).performClick()
        StartApp.settle(activity)
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/medical-test/MT-9001" })
        val downloads = shadowOf(activity.getSystemService(DownloadManager::class.java))
        assertEquals(1, downloads.requestCount)
        val pdf = shadowOf(downloads.getRequest(0))
        assertTrue(pdf.uri.toString(), pdf.uri.path == "/medical-test/MT-9001/file")
        assertTrue(pdf.requestHeaders.toString(), pdf.requestHeaders.any { it.first == "Authorization" && it.second.startsWith("Bearer ") })

        // The download manager reports the download complete (DownloadCompleteObserver's receiver): the saved PDF is offered
        // to other apps through the app's file provider.
        pdf.status = DownloadManager.STATUS_SUCCESSFUL
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, pdf.id))
        StartApp.settle(activity) { shadowOf(activity.application).peekNextStartedActivity() != null }
        val share = shadowOf(activity.application).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share?.action)
        assertEquals("application/pdf", share.type)
        val file = share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("content://ru.avapeter.selfservice.provider/external/Download/" + Uri.encode(pdf.title.toString()), file.toString())
    }
}
