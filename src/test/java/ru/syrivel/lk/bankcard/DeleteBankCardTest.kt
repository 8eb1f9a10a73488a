package ru.syrivel.lk.bankcard

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.net.HttpURLConnection
import java.net.URL
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ru.syrivel.lk.bankcard.dialogs.delete.DeleteBankCardDialogFragment
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * With card saving on (the saveCardEnabled toggle and billing/config's binding-cards flag), settings list the main EHR's
 * saved card; its delete icon asks first (DeleteBankCardDialogFragment, which names the card), and the dialog's confirm
 * button deletes it (DELETE billing/cards/{bindingId}); the EHR is loaded again and the card is gone from the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DeleteBankCardTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()

        /** The stand-in answers a GET of [path] with the body last POSTed to it. */
        private fun post(path: String, body: String) {
            val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
            post.requestMethod = "POST"
            post.doOutput = true
            // use closes the output stream, which finishes the request body before responseCode is
            // read.
            post.outputStream.use { it.write(body.toByteArray()) }
            // Any status other than 200 fails the test here, before any screen relies on the
            // answer being in place.
            assertEquals(200, post.responseCode)
        }

        // The cards text is spliced into the bindingCards array as written, so ehr("") gives an
        // empty array, which is an EHR with no saved card.
        private fun ehr(cards: String) = """{"error":false,"data":{"id":5001,"firstName":"Maria","surname":"Sidorova","name":"Maria Sidorova",
            "gender":"FEMALE","birthdate":"1990-05-17","age":"39 years","yearsOld":39,"ageType":"ADULT","email":"patient@example.org",
            "phone":"+70000000100","isLoyaltyMember":false,"bindingCards":[$cards],"childEhrs":[]}}"""
    }

    @Test
    fun aSavedCardIsDeletedAfterTheDialogAsks() {
        // The feature toggle and both answers are set before openTab, so the signed-in app's first
        // loads of billing/config and the EHR already see them.
        switchOnFeatures("saveCardEnabled")
        post("billing/config", """{"error":false,"data":{"isBindingCardsFeatureEnabled":true,"isSberPayFeatureEnabled":false}}""")
        post("userdata/ehrs", ehr("""{"cardLabel":"VISA •• 4242","bindingId":"B-42"}"""))
        val activity: FragmentActivity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.profileBannerCardView)
        val settings = StartApp.shownFragments(activity).last() as SettingsFragment
        val cells = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // Scrolling to the last position brings the final settings rows, where the card row sits,
        // into view; the settle then waits until its label is among the shown texts.
        cells.scrollToPosition(cells.adapter!!.itemCount - 1)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("VISA •• 4242") }
        ShownViews.listRow(activity, "VISA •• 4242").findViewById<View>(R.id.deleteBankCardIcon).performClick()
        // The dialog's views are read only once the fragment is resumed, so requireDialog has a
        // dialog to return.
        StartApp.settle(activity) { settings.childFragmentManager.findFragmentByTag("DeleteBankCardDialogFragment_TAG")?.isResumed == true }
        val dialog = settings.childFragmentManager.findFragmentByTag("DeleteBankCardDialogFragment_TAG") as DeleteBankCardDialogFragment
        assertEquals(activity.getString(R.string.delete_bank_card_dialog_title, "VISA •• 4242"),
            dialog.requireDialog().findViewById<android.widget.TextView>(R.id.deleteBankCardDialogTitle).text.toString())

        // The EHR answer is emptied before the confirm tap, so the reload after the delete returns
        // no card; without this the card would stay listed.
        post("userdata/ehrs", ehr(""))
        // Discards earlier calls, so calls holds only those made since the confirm tap.
        StartApp.backendCalls()
        dialog.requireDialog().findViewById<View>(R.id.deleteBankCardDialogConfirmButton).performClick()
        StartApp.settle(activity) { !StartApp.shownScreen(activity).second.contains("VISA •• 4242") }
        val calls = StartApp.backendCalls()
        assertTrue(calls.any { it.method == "DELETE" && it.path == "/billing/cards/B-42" })
        assertTrue(StartApp.shownScreen(activity).toString(), !StartApp.shownScreen(activity).second.contains("VISA •• 4242"))
    }
}
