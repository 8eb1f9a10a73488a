/*
 * Covers adding a result file from the summary tab with the upload feature switched on. A real
 * document picker cannot run here, so each test catches the activity that the select button starts
 * and feeds it a result Uri through Robolectric's activity shadow. The first test resolves a
 * content Uri through a provider class that it registers under an authority. It then fills in the
 * type, name and date, saves, and checks both the POST body and the success dialog. The second
 * test hands back a file Uri, whose name has to come from the path.
 */
package ru.syrivel.lk.summary

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.RegistrationDocumentsTest
import ru.syrivel.lk.summary.attachment.list.view.SummaryAttachmentListFragment
import ru.syrivel.lk.summary.attachment.upload.view.SummaryAttachmentUploadFragment
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with result uploads on, the uploaded results' list (SummaryAttachmentListFragment) opens the upload
 * (SummaryAttachmentUploadFragment): a document picked on the device shows its name; with a type, a name and the date of the
 * result the save button sends them with the file (medical-record-attachment/medical-records/attachments) and the success
 * dialog tells how many more results can be uploaded.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SummaryAttachmentUploadTest {

    /**
     * One backend runs for the whole class, started and stopped in the companion object below.
     */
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
    fun aPickedDocumentIsUploadedWithItsTypeNameAndDate() {
        // The provider is registered under the authority of the content Uri fed back at the picker
        // step below; only this test needs it.
        Robolectric.setupContentProvider(RegistrationDocumentsTest.Documents::class.java, "h507.documents")
        switchOnFeatures("availabilityDownloadResults")
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_summary_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.summaryUploadResultsCaptionTextView)?.isShown == true }
        ShownViews.listRow(activity, activity.findViewById<TextView>(R.id.summaryUploadResultsCaptionTextView).text.toString()).performClick()
        // Both conditions together: the list screen must be on top and its attachments already
        // loaded before the upload button is tapped.
        StartApp.settle(activity) { SignedIn.shown(activity) == SummaryAttachmentListFragment::class.java && StartApp.shownScreen(activity).second.contains("blood-test-photo.png") }
        SignedIn.tap(activity, R.id.summaryAttachmentListUploadButton)
        // This is checked right after the tap, with no settle step.
        assertEquals(SummaryAttachmentUploadFragment::class.java, SignedIn.shown(activity))

        // The picker hands back a document of the device, which the screen names.
        SignedIn.tap(activity, R.id.selectAttachmentButton)
        // This is the intent the select button started; receiveResult sends back RESULT_OK with a
        // data Uri, as a system picker would.
        val picker = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://h507.documents/scan.jpg")))
        StartApp.settle(activity) { SignedIn.shownView<TextView>(activity, R.id.fileNameTextView)?.text?.isNotEmpty() == true }
        // Only the extension is checked; the provider decides the rest of the display name.
        assertTrue(SignedIn.shownView<TextView>(activity, R.id.fileNameTextView)!!.text.toString().endsWith(".jpg"))

        // Selects the entry at index 1, so the chosen type is not the list's first entry.
        SignedIn.shownView<Spinner>(activity, R.id.spinner)!!.setSelection(1)
        SignedIn.shownView<EditText>(activity, R.id.nameEditText)!!.setText("Анализ крови")
        // The date is typed day.month.year; the body check below expects it sent as
        // year-month-day.
        SignedIn.shownView<EditText>(activity, R.id.dateEditText)!!.setText("01.03.2024")
        // The test waits until the screen enables the save button, now that the file, type, name
        // and date are all set.
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.saveAttachmentButton)?.isEnabled == true }
        assertTrue(SignedIn.shownView<View>(activity, R.id.saveAttachmentButton)!!.isEnabled)
        // The result is dropped; only the calls made by the save are checked below.
        StartApp.backendCalls()
        SignedIn.tap(activity, R.id.saveAttachmentButton)
        // Read right after the tap: the success dialog goes into this fragment's child fragment
        // manager.
        val upload = StartApp.shownFragments(activity).last()
        // A lambda, so each call looks the dialog up again; it does not exist yet when this line
        // runs.
        val dialog = { upload.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as DialogFragment? }
        StartApp.settle(activity) { dialog()?.dialog?.isShowing == true }
        // single fails on zero POSTs and on more than one, so exactly one upload request is
        // allowed.
        val sent = StartApp.backendCalls().single { it.method == "POST" }
        // The upload goes to the signed-in EHR, passed as the ehrId query.
        assertEquals("/medical-record-attachment/medical-records/attachments?ehrId=5001", sent.path)
        val body = StartApp.sentBody("medical-record-attachment/medical-records/attachments")
        // "filename=" comes from the file part's Content-Disposition header in the multipart body,
        // so its presence shows the file was sent along with the fields.
        assertTrue(body, body.contains("\"name\":\"Анализ крови\"") && body.contains("\"date\":\"2024-03-01\"") && body.contains("filename="))
        // With the two results the list had, this third one is the last the patient may upload.
        val shown = dialog()!!.dialog!!
        assertEquals(activity.getString(R.string.upload_documents_success), shown.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertEquals(activity.getString(R.string.upload_documents_success_description), shown.findViewById<TextView>(R.id.bodyTextView).text.toString())
    }

    @Test
    fun aPickedFileThatNoProviderNamesIsNamedByItsPath() {
        // No provider is set up here: the Uri below is a file Uri.
        switchOnFeatures("availabilityDownloadResults")
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_summary_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.summaryUploadResultsCaptionTextView)?.isShown == true }
        ShownViews.listRow(activity, activity.findViewById<TextView>(R.id.summaryUploadResultsCaptionTextView).text.toString()).performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) == SummaryAttachmentListFragment::class.java }
        SignedIn.tap(activity, R.id.summaryAttachmentListUploadButton)

        // A file Uri has no provider to answer its display name, so its path names it.
        val scan = java.io.File(activity.cacheDir, "scan.pdf").apply { writeBytes(byteArrayOf(0x25, 0x50, 0x44, 0x46)) }
        SignedIn.tap(activity, R.id.selectAttachmentButton)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Uri.fromFile gives a file-scheme Uri pointing to the file just written.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(scan)))
        StartApp.settle(activity) { SignedIn.shownView<TextView>(activity, R.id.fileNameTextView)?.text?.isNotEmpty() == true }
        // The name is the path's last segment.
        assertEquals("scan.pdf", SignedIn.shownView<TextView>(activity, R.id.fileNameTextView)!!.text.toString())
    }
}
