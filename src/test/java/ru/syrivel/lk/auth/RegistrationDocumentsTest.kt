/*
 * Walks registration with documents in a Robolectric activity against a MockWebServer. The server
 * hands each request to the data under stubs/backend-data, except step 3 while failingStep3 is
 * set, which gets a 500. openDocumentsInstruction fills the form through its view model, sends it,
 * types the SMS code and waits for the instruction screen. pickDocumentAndContinue then answers
 * the app's document picker intent with a content URI served by the Documents provider. One test
 * goes through passport and selfie to the success screen and checks the multipart body of step 3.
 * The other sets the flag and expects the error screen.
 */
package ru.syrivel.lk.auth

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentInstructionFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsErrorFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsPassportFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsSelfieFragment
import ru.syrivel.lk.auth.registration.adddocuments.view.RegistrationDocumentsSuccessFragment
import ru.syrivel.lk.auth.registration.view.RegistrationFragment
import ru.syrivel.lk.stub.backend.BackendStandIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Registration with documents: the SMS code of step 2 (mobile/registrationStep2) finds a medical record and hands back a
 * token; the documents' instruction leads to the passport and the selfie steps, each with a document picked from the
 * device; the selfie step sends the registration (mobile/registrationStep3: the token, the form's data and both files)
 * and the success screen shows the registration text from service-info. A registration that the backend fails ends on the
 * error screen (RegistrationDocumentsErrorFragment) with the service's phone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class RegistrationDocumentsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        /** Once set, the backend fails the registration's step 3 (500). */
        @Volatile
        private var failingStep3 = false
        // Shared by both tests; its dispatcher reads failingStep3 on the server's own thread,
        // which is why the flag is volatile.
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            // Serves the files under stubs/backend-data; only the failing step 3 is answered here
            // directly.
            val standIn = BackendStandIn(File("stubs/backend-data"))
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (failingStep3 && request.path == "/mobile/registrationStep3") MockResponse().setResponseCode(500)
                    else standIn.dispatch(request)
            }
            // server.url needs a started server, so the endpoint property is set only after start.
            server.start()
            // StartApp keeps an endpoint that is named already and installs the key store.
            System.setProperty("lk.api.endpoint", server.url("/").toString())
            StartApp.startBackend()
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() {
            // Cleared before shutdown so a later test class does not inherit an endpoint pointing
            // at a stopped server.
            System.clearProperty("lk.api.endpoint")
            server.shutdown()
        }

        /** The calls that the backend got since the last look. */
        private fun backendCalls() = generateSequence { server.takeRequest(0, TimeUnit.SECONDS) }.toList()
    }

    /** The device's documents, as a document picker's provider hands them out: name and content. */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        /**
         * Whatever is asked, one row with only the display name column is returned: the URI's last
         * segment, so each picked file keeps the name given in its URI.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf("_display_name")).apply { addRow(arrayOf(uri.lastPathSegment)) }
        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
            // Each open writes a fresh temporary file with three fixed bytes and hands it out
            // read-only; deleteOnExit removes it when the JVM ends.
            val file = File.createTempFile("doc", ".jpg").apply { writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte())); deleteOnExit() }
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        }
        /**
         * Every URI reports the same type, whatever name it carries.
         */
        override fun getType(uri: Uri) = "image/jpeg"
        /**
         * Writes are not supported: insert gives no URI, and delete and update change zero rows.
         */
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    /** Taps the step's upload button, picks [name] in the document picker and goes on. */
    private fun pickDocumentAndContinue(activity: FragmentActivity, name: String) {
        // The step is the topmost fragment at call time, and its view is kept, so the upload and
        // continue buttons below belong to the same step.
        val step = StartApp.shownFragments(activity).last().requireView()
        step.findViewById<View>(R.id.documentUploadButton).performClick()
        StartApp.settle(activity)
        // The upload tap must have started an activity for result; that intent is checked to be
        // the document picker.
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.action)
        // Answers the picker with a content URI under the authority the Documents provider is
        // registered with, so the app reads the name and bytes from it.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://h297.registration/$name")))
        // Continue is enabled only once the app has taken in the picked document.
        StartApp.settle(activity) { step.findViewById<View>(R.id.documentContinueButton).isEnabled }
        step.findViewById<View>(R.id.documentContinueButton).performClick()
    }

    /** From the app's start through the registration form and its SMS code to the documents' instruction screen. */
    private fun openDocumentsInstruction(): FragmentActivity {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        // The rules button leads to the registration type screen, which is matched by simple name.
        StartApp.shownFragments(activity).last().requireView().findViewById<View>(R.id.showRegistrationRulesButtonView).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last().javaClass.simpleName == "RegistrationTypeFragment" }
        // Taps the first card; findViewHolderForAdapterPosition returns null if that row is not
        // laid out, and the !! turns that into a failure.
        StartApp.shownFragments(activity).last().requireView().findViewById<RecyclerView>(R.id.cardsRecyclerView)
            .findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationFragment }
        val form = StartApp.shownFragments(activity).last() as RegistrationFragment
        // The fields are set on the view model, not typed into views; the phone is given formatted
        // and reaches step 3 as digits only.
        form.viewModel.apply {
            nameInput.set("Anna")
            surnameInput.set("Petrova")
            patronymicInput.set("Ivanovna")
            emailInput.set("anna@example.org")
            phoneNumber.set("+7 (900) 765-43-21")
            birthDateInput.set("01.02.1990")
            agreementChecked.set(true)
        }
        form.requireView().findViewById<View>(R.id.registrationButtonView).performClick()
        StartApp.settle(activity) { form.childFragmentManager.findFragmentByTag("RegistrationSmsCodeDialogFragment_TAG") != null }
        val sms = form.childFragmentManager.findFragmentByTag("RegistrationSmsCodeDialogFragment_TAG") as DialogFragment
        // Typing the four-digit code sends step 2; no button is pressed.
        sms.dialog!!.findViewById<EditText>(R.id.fakeEditText).setText("4321")

        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationDocumentInstructionFragment }
        // asInt reads the code whether it was sent as a number or as a string.
        assertEquals(4321, JsonParser.parseString(StartApp.sentBody("mobile/registrationStep2")).asJsonObject["smsCode"].asInt)
        return activity
    }

    @Test
    fun passportAndSelfieCompleteTheRegistration() {
        // Registers Documents under the authority that the picker's answer URIs use, so the app
        // can resolve them.
        Robolectric.setupContentProvider(Documents::class.java, "h297.registration")
        val activity = openDocumentsInstruction()
        StartApp.shownFragments(activity).last().requireView().findViewById<View>(R.id.addMedCardDocumentsGoToPassportButton2).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationDocumentsPassportFragment }
        pickDocumentAndContinue(activity, "passport.jpg")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationDocumentsSelfieFragment }
        // Drops the requests so far, so step 3 below is looked for only among the selfie step's
        // calls.
        backendCalls()
        pickDocumentAndContinue(activity, "selfie.jpg")

        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Registration complete") }
        // single fails if step 3 was sent zero times or more than once.
        val step3 = backendCalls().single { it.method == "POST" && it.path == "/mobile/registrationStep3" }
        // The token from step 2's answer is sent as the whole Authorization header, with no Bearer
        // prefix.
        assertEquals("reg-token-7", step3.getHeader("Authorization"))
        val body = StartApp.sentBody("mobile/registrationStep3")
        // The multipart body carries the form data as one JSON line; that line is the only one
        // starting with a brace and is parsed alone.
        val request = JsonParser.parseString(body.lines().single { it.startsWith("{") }).asJsonObject
        assertEquals(listOf("Anna", "Petrova", "Ivanovna", "anna@example.org", "79007654321"),
            listOf("name", "surname", "patronymic", "email", "phone").map { request[it].asString })
        // Each document appears as a part named by its URI's last segment, which the provider
        // reported as the display name.
        assertTrue(body, listOf("passport.jpg", "selfie.jpg").all { body.contains("filename=\"$it\"") })
        val screen = StartApp.shownScreen(activity)
        // The last class name in the shown screen is the topmost fragment.
        assertEquals(RegistrationDocumentsSuccessFragment::class.java.name, screen.first.last())
        assertTrue(screen.second.toString(), screen.second.contains("Registration complete"))
    }

    @Test
    fun aFailedRegistrationShowsTheErrorScreenWithTheClinicsPhone() {
        val activity = openDocumentsInstruction()
        // Set only after the form and SMS steps, so those get normal answers; the finally block
        // resets it even when settle fails, keeping the shared server right for the other test.
        failingStep3 = true
        try {
            // This test taps the first passport button and picks no document before waiting for
            // the error screen.
            StartApp.shownFragments(activity).last().requireView().findViewById<View>(R.id.addMedCardDocumentsGoToPassportButton).performClick()
            StartApp.settle(activity) { StartApp.shownFragments(activity).last() is RegistrationDocumentsErrorFragment }
        } finally {
            failingStep3 = false
        }
        val screen = StartApp.shownScreen(activity)
        assertEquals(RegistrationDocumentsErrorFragment::class.java.name, screen.first.last())
        assertTrue(screen.second.toString(), screen.second.contains(activity.getString(R.string.registration_error_title)))
        // The help text offers the service's phone (service-info).
        assertTrue(screen.second.toString(), screen.second.any { it.contains("+70000000000") })
    }
}
