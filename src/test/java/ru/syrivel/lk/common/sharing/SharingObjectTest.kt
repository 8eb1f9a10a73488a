package ru.syrivel.lk.common.sharing

import android.app.DownloadManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The lists and details of medical records share their records through their base, SharingObjectFragment: in the lab results
 * list (AnalyzesListFragment) a result's dots open the sharing popup, whose "share" reads the result's short info
 * (medical-test/MT-9001) and hands the download of its PDF (medical-test/MT-9001/file, with the session's token) to the
 * system's download manager.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SharingObjectTest {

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
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_summary_item)
        val results = activity.getString(R.string.summary_section_analyzes)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(results) }
        ShownViews.listRow(activity, results).performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) == AnalyzesListFragment::class.java && StartApp.shownScreen(activity).second.contains("Complete blood count") }

        ShownViews.listRow(activity, "Complete blood count").findViewById<View>(R.id.medicalRecordDotsButtonView).performClick()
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
    }
}
