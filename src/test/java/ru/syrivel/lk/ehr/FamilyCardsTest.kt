/*
 * Checks renaming a linked child's card from settings. Before each test, addTheChildsCard posts an
 * account whose childEhrs holds a second card, so the settings list gains a row for it. The test
 * opens settings from the more tab's profile banner, finds that row in the ItemsAdapter by cell
 * class name and by the card id in its value, scrolls it into view and uses its edit icon. The
 * dialog is first closed with its close button and opened again; the new name is then saved.
 * Finally the test counts exactly one PUT to the child's path and reads newEhrName from its JSON
 * body.
 */
package ru.syrivel.lk.ehr

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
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
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.AdapterItem
import unnamed.EncryptedStorageFactoryTest
import unnamed.ItemsAdapter

/**
 * The patient's family cards (a child's EHR 5002 beside her own 5001): in settings, the child row's edit icon opens the
 * rename dialog (EditEhrDialogFragment), which sends the new name (PUT userdata/ehrs/5001/children/5002).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class FamilyCardsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The stand-in answers userdata/ehrs with the EHR POSTed to it: the patient with her son's card. */
    @Before
    fun addTheChildsCard() {
        // The path is appended straight to the lk.api.endpoint property, so that base address has
        // to end with a slash.
        val ehr = URL(System.getProperty("lk.api.endpoint") + "userdata/ehrs").openConnection() as HttpURLConnection
        ehr.requestMethod = "POST"
        ehr.doOutput = true
        ehr.outputStream.use {
            // The child card sits under data.childEhrs with id 5002, and that id is what the row
            // lookup below searches for in each cell's value.
            it.write("""{"error":false,"data":{"id":5001,"firstName":"Maria","surname":"Sidorova","name":"Maria Sidorova","customEhrName":null,
                "gender":"FEMALE","birthdate":"1990-05-17","age":"39 years","yearsOld":39,"ageType":"ADULT","email":"patient@example.org",
                "phone":"+70000000100","isLoyaltyMember":true,"bindingCards":[],"childEhrs":[{"id":5002,"firstName":"Ivan","surname":"Sidorov",
                "name":"Ivan Sidorov","customEhrName":null,"gender":"MALE","birthdate":"2020-02-03","age":"10 years","yearsOld":10,
                "ageType":"CHILD","isLoyaltyMember":false}]}}""".toByteArray())
        }
        // A reply other than 200 fails the setup before the test body runs, so the test never goes
        // on with an account that lacks the child's card.
        assertEquals(200, ehr.responseCode)
    }

    @Test
    fun theEditDialogRenamesTheChildsCard() {
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.profileBannerCardView)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        val settings = StartApp.shownFragments(activity).last() as SettingsFragment
        // The linked cards' rows follow the profile: the list is scrolled to the son's.
        val cells = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A cell matches by its class's simple name and by "5002" appearing in provideValue()'s
        // string form. indexOfFirst returns -1 while no such cell exists.
        val child = { (cells.adapter as ItemsAdapter).items.indexOfFirst { it.javaClass.simpleName == "SettingsProfileEhrCell" && (it as AdapterItem).provideValue().toString().contains("5002") } }
        // Waits until the row is in the adapter, since the list is filled asynchronously.
        StartApp.settle(activity) { child() >= 0 }
        // scrollToPosition does not bind the row at once; the next settle waits for a view holder
        // at that position before itemView is read.
        cells.scrollToPosition(child())
        StartApp.settle(activity) { cells.findViewHolderForAdapterPosition(child()) != null }
        val row = cells.findViewHolderForAdapterPosition(child())!!.itemView
        // The row's text must include the child's name from the posted body, which confirms the
        // bound row is the child's card and not the patient's own.
        assertNotNull(ShownViews.find(row, "Ivan Sidorov"))
        ShownViews.tap(activity, row.findViewById<View>(R.id.settingsProfileEditEhrIconContainer))
        StartApp.settle(activity) { settings.childFragmentManager.findFragmentByTag("EditEhrDialogFragment_TAG")?.isResumed == true }
        // Its close button closes it; opened again, it renames the card.
        val closed = settings.childFragmentManager.findFragmentByTag("EditEhrDialogFragment_TAG")!!
        // The next line checks that the fragment is removed right after the tap, with no settle in
        // between.
        ShownViews.tap(activity, closed.requireView().findViewById<View>(R.id.dismissChatDialogButton))
        assertTrue(!closed.isAdded)
        // The same row view is reused, which relies on the list not having scrolled or rebound
        // since it was first found.
        ShownViews.tap(activity, row.findViewById<View>(R.id.settingsProfileEditEhrIconContainer))
        StartApp.settle(activity) { settings.childFragmentManager.findFragmentByTag("EditEhrDialogFragment_TAG")?.isResumed == true }
        val dialog = settings.childFragmentManager.findFragmentByTag("EditEhrDialogFragment_TAG") as DialogFragment
        dialog.requireView().findViewById<EditText>(R.id.ehrNameEditText).setText("Vanya")
        // The calls recorded so far are dropped, so the count below covers only requests caused by
        // the save.
        StartApp.backendCalls()
        dialog.requireView().findViewById<View>(R.id.editEhrSaveButton).performClick()
        // Waiting for the dialog to be removed means the save has been handled before the requests
        // are counted.
        StartApp.settle(activity) { !dialog.isAdded }
        // The count must be exactly one, so a second PUT from a single tap would also fail the
        // test.
        assertEquals(1, StartApp.backendCalls().count { it.method == "PUT" && it.path == "/userdata/ehrs/5001/children/5002" })
        assertEquals("Vanya", JsonParser.parseString(StartApp.sentBody("userdata/ehrs/5001/children/5002")).asJsonObject["newEhrName"].asString)
    }
}
