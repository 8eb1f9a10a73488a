/*
 * Drives the settings screen end to end in Robolectric against a backend that the companion object
 * starts once for the whole class and stops after it, so every test shares its state. Each test
 * opens the more tab signed in, waits for the profile card, and taps it to reach SettingsFragment.
 * One test edits the email in the change-email dialog and checks the PUT. Another rewrites the
 * backend's EHR list, so it restores that list in a finally block. The last goes through the exit
 * row and its confirmation dialog, then starts a new activity to see that the sign-out lasts.
 */
package ru.syrivel.lk.settings

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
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
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.email.change.view.ChangeEmailDialogFragment
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the more tab's profile card opens settings (SettingsFragment), which shows the signed-in user's EHR; a tap on
 * its email row opens the change-email dialog, whose done button sends the new address (PUT userdata/ehrs/5001). Its exit row
 * asks first; the dialog's exit button signs out (auth/logout) and the app goes back to the sign-in screen, which a new start
 * shows too.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SettingsTest {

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
    fun settingsShowTheEhrAndChangeTheEmail() {
        switchOnFeatures() // no loyalty programme cell above the EHR rows, so the email row shows without scrolling
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.profileBannerCardView)?.isShown == true }

        activity.findViewById<View>(R.id.profileBannerCardView).performClick()
        // The EHR's email among the shown texts means the EHR has loaded into settings; the checks
        // below read the screen only after that.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("patient@example.org") }
        val screen = StartApp.shownScreen(activity)
        // In the pair, first holds the shown fragments' class names, checked on its last entry,
        // and second holds the shown texts; each message is the whole list, to help when an
        // assertion fails.
        assertTrue(screen.first.toString(), screen.first.last() == SettingsFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("5001", "+70000000100")))

        // The email row's content text sits in the row's clickable container.
        val settings = StartApp.shownFragments(activity).last() as SettingsFragment
        // The row is found through its text, and the text's parent is the view that takes the tap.
        val emailRow = ShownViews.textView(activity, "patient@example.org").parent as View
        ShownViews.tap(activity, emailRow)
        // The dialog goes into the settings fragment's child fragment manager under this tag;
        // waiting for isResumed makes sure its view exists before requireView below.
        StartApp.settle(activity) { settings.childFragmentManager.findFragmentByTag("ChangeEmailDialogFragment_TAG")?.isResumed == true }
        // Its close button closes it; opened again, it changes the email.
        val closed = settings.childFragmentManager.findFragmentByTag("ChangeEmailDialogFragment_TAG")!!
        ShownViews.tap(activity, closed.requireView().findViewById<View>(R.id.dismissChatDialogButton))
        // This is checked right after the tap, with no settle step in between.
        assertTrue(!closed.isAdded)
        // The same row view is tapped again; settings stayed on screen, so it is still attached.
        ShownViews.tap(activity, emailRow)
        StartApp.settle(activity) { settings.childFragmentManager.findFragmentByTag("ChangeEmailDialogFragment_TAG")?.isResumed == true }
        val dialog = settings.childFragmentManager.findFragmentByTag("ChangeEmailDialogFragment_TAG") as ChangeEmailDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.dialogChangeEmailInput).setText("maria.new@example.org")
        // The result is dropped; only the calls read after the done click are checked.
        StartApp.backendCalls()
        dialog.requireView().findViewById<View>(R.id.dialogChangeEmailDoneButton).performClick()
        // The test waits for the dialog to close before it reads the recorded calls.
        StartApp.settle(activity) { !dialog.isAdded }
        // 5001 is the EHR id shown on the screen (see the check above); sentBody takes the path
        // without the leading slash that RecordedRequest.path carries.
        assertTrue(StartApp.backendCalls().any { it.method == "PUT" && it.path == "/userdata/ehrs/5001" })
        assertTrue(StartApp.sentBody("userdata/ehrs/5001").contains("\"email\":\"maria.new@example.org\""))
    }

    @Test
    fun aChangedEmailIsShownOnceTheCardsReload() {
        switchOnFeatures()
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.profileBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.profileBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("patient@example.org") }
        val settings = StartApp.shownFragments(activity).last() as SettingsFragment
        ShownViews.tap(activity, ShownViews.textView(activity, "patient@example.org").parent as View)
        StartApp.settle(activity) { settings.childFragmentManager.findFragmentByTag("ChangeEmailDialogFragment_TAG")?.isResumed == true }
        val dialog = settings.childFragmentManager.findFragmentByTag("ChangeEmailDialogFragment_TAG") as ChangeEmailDialogFragment
        dialog.requireView().findViewById<EditText>(R.id.dialogChangeEmailInput).setText("maria.new@example.org")
        // The backend's card list holds the new address once the change is sent.
        StartApp.resend("userdata/ehrs") { it.replace("patient@example.org", "maria.new@example.org") }
        try {
            dialog.requireView().findViewById<View>(R.id.dialogChangeEmailDoneButton).performClick()
            // The new address can only show here if the cards were loaded again after the change.
            StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("maria.new@example.org") }
            val screen = StartApp.shownScreen(activity)
            assertTrue(screen.second.toString(), screen.second.contains("maria.new@example.org"))
        } finally {
            // Because the backend lives for the whole class, its EHR list is put back whatever the
            // outcome, so later tests see the original email.
            StartApp.resend("userdata/ehrs") { it }
        }
    }

    @Test
    fun theExitRowSignsOut() {
        // No switchOnFeatures call here: this test only needs the exit row, which sits at the end
        // of the list.
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.profileBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.profileBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("patient@example.org") }
        val settings = StartApp.shownFragments(activity).last() as SettingsFragment
        // The exit row is the list's last.
        val cells = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView only binds rows near the visible area, so the last row's text is missing
        // until the list scrolls to it.
        cells.scrollToPosition(cells.adapter!!.itemCount - 1)
        // The label is read from resources, so the match holds for any locale the test runs in.
        val exit = activity.getString(R.string.logout_dialog_exit)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(exit) }

        ShownViews.listRow(activity, exit).performClick()
        StartApp.settle(activity) { settings.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG")?.isResumed == true }
        val dialog = settings.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment
        StartApp.backendCalls()
        // The negative button is the one that confirms the exit.
        dialog.dialogView.findViewById<View>(R.id.negativeButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).last() is GuestLoginFragment)
        // startsWith allows for a query string after the logout path.
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/auth/logout") })

        // The session is gone too: started again, the app asks to sign in.
        val again: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(again) { StartApp.shownFragments(again).last() is GuestLoginFragment }
        assertTrue(StartApp.shownScreen(again).first.toString(), StartApp.shownFragments(again).last() is GuestLoginFragment)
    }
}
