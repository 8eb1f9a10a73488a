/*
 * Runs the add-card flow in the Robolectric app against the test backend that StartApp starts once
 * for the class. openForm switches the feature on, signs in and goes from the more tab through the
 * profile banner and the settings list to the form. pickDocumentAndContinue answers each document
 * step's picker with a content URI that the Documents provider serves, so Documents has to be
 * registered under that authority before the first pick. The first test reads the multipart body
 * sent to childConnection. The second test leaves the surname empty and checks that only that
 * field is marked.
 */
package ru.syrivel.lk.addmedcard

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
import java.io.File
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.addmedcard.documents.finish.view.AddMedCardSuccessFragment
import ru.syrivel.lk.addmedcard.documents.passport.view.AddMedCardDocumentsPassportFragment
import ru.syrivel.lk.addmedcard.documents.proxy.view.AddMedCardDocumentsProxyFragment
import ru.syrivel.lk.addmedcard.documents.selfie.view.AddMedCardDocumentsSelfieFragment
import ru.syrivel.lk.addmedcard.instruction.view.AddMedCardInstructionFragment
import ru.syrivel.lk.addmedcard.view.AddMedCardFragment
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest
import unnamed.ItemsAdapter

/**
 * With additional cards on, settings' add-card cell opens the add-card form (AppointmentHelpers.navigateToAddMedCard); the
 * filled form leads through the instruction to the passport, selfie and proxy steps, each with a document picked from the
 * device; the proxy step sends the card request (childConnection: the child's data and the three files) and the success
 * screen follows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AddMedCardTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The device's documents, as a document picker's provider hands them out: name and content. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(uri.lastPathSegment)) }
        /**
         * Each open, whatever the URI, writes a new temp file with the same four bytes and returns
         * a read-only descriptor to it. deleteOnExit removes these files only when the JVM exits.
         */
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            val file = File.createTempFile("doc", ".png").apply { writeBytes(byteArrayOf(0x89.toByte(), 0x50, 0x4E, 0x47)); deleteOnExit() }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        /**
         * Every URI reports the same MIME type.
         */
        override fun getType(uri: Uri) = "image/png"
        /**
         * Writes are not served: insert gives null, and delete and update report zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Taps the step's upload button, picks [name] in the document picker and goes on. */
    private fun pickDocumentAndContinue(activity: FragmentActivity, name: String) {
        // The step's view is captured before the picker round trip, so the continue button checked
        // below belongs to this step and not to the one that follows.
        val step = StartApp.shownFragments(activity).last().requireView()
        step.findViewById<View>(R.id.documentUploadButton).performClick()
        // Lets the click's work run, so the picker start is recorded before the shadow is asked
        // for it.
        StartApp.settle(activity)
        // Reads the start-for-result that Robolectric's shadow activity recorded. The assert
        // checks that it is the system document picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Hands RESULT_OK back for the picker intent with a URI under the Documents authority, as
        // if the user had picked [name]. Without the provider registered at that authority, the
        // app could not read the file.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://h297.documents/$name")))
        // The step enables continue only after it has taken the picked document, so the click
        // waits for that.
        StartApp.settle(activity) { step.findViewById<View>(R.id.documentContinueButton).isEnabled }
        step.findViewById<View>(R.id.documentContinueButton).performClick()
    }

    /** Signs in with additional cards on and opens the add-card form from settings' add-card cell: the activity and the form. */
    private fun openForm(): Pair<FragmentActivity, View> {
        switchOnFeatures("connectingAdditionalCardsBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        // The banner can be laid out after openTab returns. A view that is not found yet gives
        // null, and null counts as not shown.
        StartApp.settle(activity) { activity.findViewById<View>(R.id.profileBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.profileBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        val settings = StartApp.shownFragments(activity).last() as SettingsFragment
        val cells = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The lambda reads the adapter on every call, so it follows the list as items load. It
        // gives -1 until a cell of class SettingsAddEhrCell is present, which is why settle waits
        // for a result of 0 or more.
        val addCard = { (cells.adapter as ItemsAdapter).items.indexOfFirst { it.javaClass.simpleName == "SettingsAddEhrCell" } }
        StartApp.settle(activity) { addCard() >= 0 }
        // RecyclerView binds only the positions near the visible window, and
        // findViewHolderForAdapterPosition gives null for unbound ones. So the list is scrolled
        // first, then the holder is waited for.
        cells.scrollToPosition(addCard())
        StartApp.settle(activity) { cells.findViewHolderForAdapterPosition(addCard()) != null }
        // The click goes to the cell's container view, not to the item's root.
        cells.findViewHolderForAdapterPosition(addCard())!!.itemView.findViewById<View>(R.id.settingsAddEhrContainer).performClick()

        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AddMedCardFragment }
        val form = StartApp.shownFragments(activity).last().requireView()
        return activity to form
    }

    @Test
    fun settingsAddCardCellLeadsThroughTheDocumentsToTheCardRequest() {
        // Must run before any pick, because every picked URI points at this authority.
        Robolectric.setupContentProvider(Documents::class.java, "h297.documents")
        val (activity, form) = openForm()
        // The form: the child's data and the agreement.
        form.findViewById<EditText>(R.id.nameInputEditText).setText("Olga")
        form.findViewById<EditText>(R.id.surnameInputEditText).setText("Petrova")
        form.findViewById<EditText>(R.id.patronymicNameInputEditText).setText("Ivanovna")
        form.findViewById<EditText>(R.id.emailInputEditText).setText("parent@example.org")
        // Typed as dd.MM.yyyy. The request below expects it as 2015-04-03.
        form.findViewById<EditText>(R.id.birthDateInputEditText).setText("03.04.2015")
        // performClick toggles the unchecked agreement box on.
        form.findViewById<CheckBox>(R.id.agreementCheckBox).performClick()
        form.findViewById<View>(R.id.addMedCardButtonView).performClick()

        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AddMedCardInstructionFragment }
        StartApp.shownFragments(activity).last().requireView().findViewById<View>(R.id.addMedCardDocumentsGoToPassportButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AddMedCardDocumentsPassportFragment }
        pickDocumentAndContinue(activity, "passport.png")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AddMedCardDocumentsSelfieFragment }
        pickDocumentAndContinue(activity, "selfie.png")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AddMedCardDocumentsProxyFragment }
        StartApp.backendCalls()
        pickDocumentAndContinue(activity, "proxy.png")

        // The success screen comes only after the proxy step's request has been answered.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AddMedCardSuccessFragment }
        // Exactly one POST is expected: the card request goes out once after the proxy pick, not
        // once per step.
        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/childConnection" })
        val body = StartApp.sentBody("childConnection")
        // The request part: the signed-in parent's EHR and the child's data as typed.
        val request = JsonParser.parseString(body.lines().single { it.startsWith("{") }).asJsonObject
        assertEquals(5001L, request["ehrId"].asLong)
        assertEquals("parent@example.org", request["email"].asString)
        // The expected values run surname, name, patronymic, then the birthday converted from
        // 03.04.2015.
        assertEquals(listOf("Petrova", "Olga", "Ivanovna", "2015-04-03"),
            listOf("childSurname", "childName", "childPatronymic", "childBirthday").map { request[it].asString })
        // The whole body is the failure message. Each file part must carry the display name that
        // Documents.query returned.
        assertTrue(body, listOf("passport.png", "selfie.png", "proxy.png").all { body.contains("filename=\"$it\"") })
        assertTrue(StartApp.shownFragments(activity).last() is AddMedCardSuccessFragment)
    }

    @Test
    fun addingACardWithoutTheSurnameMarksTheSurnamesField() {
        // Same form as the first test, but the surname is never typed.
        val (activity, form) = openForm()
        form.findViewById<EditText>(R.id.nameInputEditText).setText("Olga")
        form.findViewById<EditText>(R.id.patronymicNameInputEditText).setText("Ivanovna")
        form.findViewById<EditText>(R.id.emailInputEditText).setText("parent@example.org")
        form.findViewById<EditText>(R.id.birthDateInputEditText).setText("03.04.2015")
        ShownViews.tap(activity, form.findViewById<View>(R.id.agreementCheckBox))
        ShownViews.tap(activity, R.id.addMedCardButtonView)
        // The field that holds the empty surname is marked; the filled ones are not, and the form stays.
        fun field(edit: Int): TextInputLayout {
            var view = form.findViewById<View>(edit)
            while (view !is TextInputLayout) view = view.parent as View
            return view
        }
        assertTrue(field(R.id.surnameInputEditText).error != null)
        assertTrue(listOf(R.id.nameInputEditText, R.id.patronymicNameInputEditText, R.id.emailInputEditText, R.id.birthDateInputEditText)
            .all { field(it).error == null })
        // The form is still the last fragment, so the invalid submit did not navigate.
        assertTrue(StartApp.shownFragments(activity).last() is AddMedCardFragment)
    }
}
