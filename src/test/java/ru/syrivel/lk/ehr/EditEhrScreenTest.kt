/*
 * Puts EditEhrFragment directly over the signed-in activity and checks three things: the
 * pre-filled name, the enabling of the toolbar's confirm item, and the rename request. The
 * fragment gets its data from an EhrArgs bundle stored under the key it reads. After each text
 * change the test settles before reading the menu item, so any pending main-looper work from that
 * change runs first. Confirming goes through the toolbar menu's performIdentifierAction, and the
 * PUT body is then parsed to read the new name.
 */
package ru.syrivel.lk.ehr

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import com.google.gson.JsonParser
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import ru.syrivel.lk.ehr.view.EditEhrFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EhrArgs
import unnamed.EncryptedStorageFactoryTest

/**
 * The edit-EHR screen (EditEhrFragment). Nothing in this version opens it (the settings' rows open the edit-EHR dialog), so
 * the test shows it over home for the patient's card 5001: a blank name turns the confirm item off, and confirming a new
 * name renames the card (PUT userdata/ehrs/5001).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class EditEhrScreenTest {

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
    fun confirmingANewNameRenamesTheCard() {
        val activity = SignedIn.signIn().get()
        val screen = EditEhrFragment().apply {
            // The key string must match the one EditEhrFragment reads. The first two EhrArgs
            // fields are left empty; the name fills the field checked below, and the id 5001
            // appears in the PUT path.
            arguments = bundleOf("EditEhrFragment_ARG_KEY" to EhrArgs("", "", "Maria Sidorova", 5001))
        }
        // commitNow adds the fragment synchronously over android.R.id.content, so the next settle
        // only has to wait for it to resume.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, screen).commitNow()
        StartApp.settle(activity) { screen.isResumed }
        val name = screen.requireView().findViewById<EditText>(R.id.ehrNameEditText)
        // This is a lambda, not a value, so the item is looked up afresh each time in case the
        // menu is rebuilt after a text change.
        val confirm = { screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_item_confirm) }
        assertEquals("Maria Sidorova", name.text.toString())
        // A single space counts as blank, so the item is off for names made only of whitespace,
        // not just for empty ones.
        name.setText(" ")
        StartApp.settle(activity)
        assertFalse(confirm().isEnabled)
        name.setText("Mama")
        StartApp.settle(activity)
        assertTrue(confirm().isEnabled)
        StartApp.backendCalls()
        screen.requireView().findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_item_confirm, 0)
        val calls = ArrayList<RecordedRequest>()
        // Requests are gathered into one list across the rounds of settle, so a PUT recorded in
        // any earlier round still satisfies the check.
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.method == "PUT" && it.path == "/userdata/ehrs/5001" } }
        // Gson parses the body so that only newEhrName is checked, whatever other fields or order
        // the JSON has.
        assertEquals("Mama", JsonParser.parseString(StartApp.sentBody("userdata/ehrs/5001")).asJsonObject["newEhrName"].asString)
    }
}
