/*
 * Checks the summary tab's list of uploaded results with the upload feature switched on.
 * openAttachmentList holds the steps from the summary tab to the loaded list, and two of the tests
 * start with it. The first test repeats those steps inline, so that it can discard the recorded
 * calls just before the row tap and then see the list's own GET. From the list the tests open an
 * image preview, delete an attachment after its confirmation dialog, and check that the bottom bar
 * hides in the preview and comes back after back. All tests share one backend, started once for
 * the class.
 */
package ru.syrivel.lk.summary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import org.junit.AfterClass
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import ru.syrivel.lk.common.view.dialogs.info.InfoWithArgsDialogFragment
import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment
import ru.syrivel.lk.summary.attachment.preview.view.SummaryAttachmentPreviewImageFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with result uploads on, the summary tab's uploaded-results row opens the attachment list
 * (SummaryAttachmentListFragment), which loads the signed-in EHR's attachments and shows their names; a tap on an image
 * opens its preview (SummaryAttachmentPreviewImageFragment), which loads the image from its attachment URL.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SummaryAttachmentsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The summary's uploaded-results row, tapped: the attachment list with its two attachments. */
    private fun openAttachmentList(): FragmentActivity {
        // The upload feature is switched on before the tab opens, so that the summary shows the
        // uploaded-results row.
        switchOnFeatures("availabilityDownloadResults")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.summaryUploadResultsCaptionTextView)?.isShown == true }
        val caption = activity.findViewById<TextView>(R.id.summaryUploadResultsCaptionTextView).text.toString()
        ShownViews.listRow(activity, caption).performClick()
        // The first attachment's name on screen means the list has loaded.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("blood-test-photo.png") }
        return activity
    }

    @Test
    fun uploadedResultsRowListsTheAttachmentsAndPreviewsAnImage() {
        switchOnFeatures("availabilityDownloadResults")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.summaryUploadResultsCaptionTextView)?.isShown == true }

        // The result is dropped; the check below then covers only calls made after the row tap.
        StartApp.backendCalls()
        val caption = activity.findViewById<TextView>(R.id.summaryUploadResultsCaptionTextView).text.toString()
        ShownViews.listRow(activity, caption).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("blood-test-photo.png") }
        val list = StartApp.shownScreen(activity)
        assertTrue(list.first.toString(), list.first.last() == SummaryAttachmentListFragment::class.java.name)
        assertTrue(list.second.toString(), list.second.containsAll(listOf("blood-test-photo.png", "ultrasound-report.pdf")))
        // startsWith leaves room for more query parameters after ehrId.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/medical-record-attachment/medical-records/attachments?ehrId=5001") })

        ShownViews.listRow(activity, "blood-test-photo.png").findViewById<View>(R.id.cardView).performClick()
        // The preview hides its loader when the image has come (or failed: then it shows an error dialog and no image).
        StartApp.settle(activity) { activity.findViewById<View>(R.id.summaryAttachmentPreviewLoaderView)?.isShown == false }
        val preview = StartApp.shownScreen(activity)
        assertTrue(preview.first.toString(), preview.first.last() == SummaryAttachmentPreviewImageFragment::class.java.name)
        assertTrue(preview.second.toString(), preview.second.contains("blood-test-photo.png"))
        // A drawable is set only once an image has loaded; a failed load leaves none.
        assertNotNull(activity.findViewById<ImageView>(R.id.summaryAttachmentPreviewImageView).drawable)
        // 9101 is the photo's attachment id, the same one the delete test expects.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/medical-record-attachment/medical-records/attachments/9101" })
    }

    /**
     * An attachment's delete button asks first (InfoWithArgsDialogFragment with the delete question); its positive button
     * deletes the attachment at the backend (DELETE of its id).
     */
    @Test
    fun deleteButtonAsksAndDeletesTheAttachment() {
        val activity = openAttachmentList()

        StartApp.backendCalls()
        // The delete button inside the photo's row is tapped, not the row itself.
        ShownViews.tap(activity, ShownViews.listRow(activity, "blood-test-photo.png").findViewById<View>(R.id.deleteAttachmentButton))
        // The list is picked by type with first, not by its position among the shown fragments.
        val list = StartApp.shownFragments(activity).first { it is SummaryAttachmentListFragment }
        // as? returns null while no dialog holds the tag, so the lambda can wait both for the
        // dialog to appear and for it to go.
        val dialog = { list.childFragmentManager.findFragmentByTag("InfoWithArgsDialogFragment_TAG") as? DialogFragment }
        StartApp.settle(activity) { dialog()?.isResumed == true }
        // The dialog's texts and buttons are looked up through its window's decor view.
        val window = dialog()!!.requireDialog().window!!.decorView
        assertTrue(dialog() is InfoWithArgsDialogFragment)
        assertEquals(activity.getString(R.string.upload_documents_delete_confirm_text), window.findViewById<TextView>(R.id.titleTextView).text.toString())

        window.findViewById<View>(R.id.positiveButton).performClick()
        // The test waits until the dialog is removed before it reads the recorded calls.
        StartApp.settle(activity) { dialog() == null }
        assertTrue(StartApp.backendCalls().any { it.method == "DELETE" && it.path == "/medical-record-attachment/medical-records/attachments/9101" })
    }

    /** The image preview is full-screen: the bottom bar is hidden there, and back to the list shows it again. */
    @Test
    fun thePreviewHidesTheBottomBarAndBackShowsItAgain() {
        val activity = openAttachmentList()

        ShownViews.listRow(activity, "blood-test-photo.png").findViewById<View>(R.id.cardView).performClick()
        StartApp.settle(activity) { activity.findViewById<View>(R.id.summaryAttachmentPreviewLoaderView)?.isShown == false }
        // The preview shows with its loader hidden, and at that point the bottom bar must not be
        // shown.
        assertFalse(activity.findViewById<View>(R.id.bottomNavigationView).isShown)

        // Back pops the preview, and the list fragment comes back on top.
        activity.onBackPressed()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SummaryAttachmentListFragment }
        assertTrue(activity.findViewById<View>(R.id.bottomNavigationView).isShown)
    }
}
