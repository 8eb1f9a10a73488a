/*
 * Signs in, opens settings from the more tab's profile card and drives each entry's screen through
 * its keypad, dialogs or fingerprint shadow. Tests that need a stored PIN put its hash in the PIN
 * store before settings opens. Tests read that store back through the app graph's
 * pinCodeRepositoryProvider to check what a screen left in it. Rows are reached through
 * settingsRow, which finds a cell among the adapter's items, scrolls to it and waits for its view
 * holder. The last test swaps the service-info response for one whose site has no scheme, and
 * restores it in finally.
 */
package ru.syrivel.lk.settings

import android.hardware.fingerprint.FingerprintManager
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonParser
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowFingerprintManager
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ScandinaviaApp
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.about.AboutAppFragment
import ru.syrivel.lk.auth.password.change.view.PasswordChangeFragment
import ru.syrivel.lk.pincode.common.view.widget.PinCodePanelView
import ru.syrivel.lk.pincode.change.view.ChangePinCodeFragment
import ru.syrivel.lk.pincode.create.view.CreatePinCodeFragment
import ru.syrivel.lk.pincode.disable.view.DisablePinCodeFragment
import ru.syrivel.lk.pincode.fingerprint.view.AddFingerprintFragment
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest
import unnamed.ItemsAdapter
import unnamed.PinCodeState
import unnamed.PinHasher
import unnamed.Provider3
import unnamed.SearchStateProvider
import unnamed.SettingsMenuCell
import unnamed.SettingsMenuSwitchCell

/**
 * The screens that settings (the more tab's profile card) open: password change (its request reaches auth/changePasswordStep1,
 * and the SMS step's code confirms it at auth/changePasswordStep2), the PIN switch (off: the disable screen removes the stored PIN; on: the create screen stores a new
 * one), change PIN (the current PIN, then the new one twice), the fingerprint switch (the add-fingerprint screen turns fingerprint sign-in on after a recognised finger) and about
 * app (the clinic site from service-info).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SettingsEntriesTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The graph's PIN store (the one settings and the PIN screens read). */
    private fun pinCodes(): SearchStateProvider {
        val graph = (RuntimeEnvironment.getApplication() as ScandinaviaApp).appComponent
        // The provider is a private field of the graph, so it is read by reflection. Its get() is
        // cast to SearchStateProvider, the store that the asserts below read.
        val field = graph.javaClass.getDeclaredField("pinCodeRepositoryProvider").apply { isAccessible = true }
        return (field.get(graph) as Provider3<*>).get() as SearchStateProvider
    }

    /** Signs in with the example account (with the PIN [pin] stored, if given) and opens settings. */
    private fun openSettings(pin: String? = null): Pair<FragmentActivity, SettingsFragment> {
        val activity: FragmentActivity = SignedIn.signIn().get()
        // filterByName is given the hash of the PIN, not the digits, and is blocked on so the PIN
        // is stored before settings opens. pinSwitchOff then finds the state to be
        // EncodedPinCodeState.
        if (pin != null) pinCodes().filterByName(PinHasher.hashPinCode(pin)).blockingAwait()
        // Switching the bottom navigation to the more tab shows the profile banner, and tapping it
        // opens settings. Each is waited for before the next step.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_more_item
        StartApp.settle(activity) { activity.findViewById<View>(R.id.profileBannerCardView)?.isShown == true }
        ShownViews.tap(activity, R.id.profileBannerCardView)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        return activity to StartApp.shownFragments(activity).last() as SettingsFragment
    }

    /** Scrolls settings' list to the first cell that [match]es and gives back its row once shown. */
    private fun settingsRow(activity: FragmentActivity, settings: SettingsFragment, match: (Any) -> Boolean): View {
        val cells = settings.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // This is a lambda, not a value, so the index is looked up again at each use while the
        // items load or change. A result of -1 means no cell matches yet.
        val position = { (cells.adapter as ItemsAdapter).items.indexOfFirst(match) }
        StartApp.settle(activity) { position() >= 0 }
        // Scrolling alone does not bind the row, so the next wait lasts until a view holder exists
        // at that position. Its itemView is the row that callers tap.
        cells.scrollToPosition(position())
        StartApp.settle(activity) { cells.findViewHolderForAdapterPosition(position()) != null }
        return cells.findViewHolderForAdapterPosition(position())!!.itemView
    }

    /**
     * The adapter's items are the cell models, so tests read a switch's isChecked from them rather
     * than from the views.
     */
    private fun settingsCells(settings: SettingsFragment) =
        (settings.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter as ItemsAdapter).items

    /**
     * Matches the switch cell whose text equals the resolved string of resource [text].
     */
    private fun switchRow(activity: FragmentActivity, settings: SettingsFragment, text: Int) =
        settingsRow(activity, settings) { it is SettingsMenuSwitchCell && it.text == activity.getString(text) }

    /** Taps the PIN's digits on the keypad. */
    private fun enterPin(activity: FragmentActivity, pin: String) = pin.forEach { ShownViews.tap(activity, it.toString()) }

    /** How many of the PIN panel's dots are filled. */
    private fun filledDots(activity: FragmentActivity): Int {
        // Read from the top fragment, whichever PIN screen that is.
        val panel = StartApp.shownFragments(activity).last().requireView().findViewById<PinCodePanelView>(R.id.pinCodePanel)
        // Each activated child of the panel counts as one entered digit; for example, tapping 2
        // and 5 gives 2.
        return (0 until panel.childCount).count { panel.getChildAt(it).isActivated }
    }

    @Test
    fun passwordChangeRequestsTheSmsCode() {
        val (activity, settings) = openSettings()
        // The change-password row is matched by its cell type, not by its text.
        ShownViews.tap(activity, settingsRow(activity, settings) { it is unnamed.ChangePasswordButtonItem })
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is PasswordChangeFragment }
        val screen = StartApp.shownFragments(activity).last() as PasswordChangeFragment
        val view = screen.requireView()
        view.findViewById<EditText>(R.id.oldPasswordInputTextView).setText("Patient-2030")
        view.findViewById<EditText>(R.id.newPasswordInputTextView).setText("Clinic-2031")
        view.findViewById<EditText>(R.id.newPasswordConfirmationInputTextView).setText("Clinic-2031")
        StartApp.backendCalls()
        ShownViews.tap(activity, R.id.menu_item_confirm)
        StartApp.settle(activity) { screen.childFragmentManager.findFragmentByTag("PasswordChangeSmsCodeDialogFragment_TAG") != null }
        // Exactly one POST is expected, so a repeated step-1 request fails the count.
        assertEquals(1, StartApp.backendCalls().count { it.method == "POST" && it.path == "/auth/changePasswordStep1" })
        val body = JsonParser.parseString(StartApp.sentBody("auth/changePasswordStep1")).asJsonObject
        assertEquals("Patient-2030", body["oldPassword"].asString)
        assertEquals("Clinic-2031", body["newPassword"].asString)
        assertNotNull(screen.childFragmentManager.findFragmentByTag("PasswordChangeSmsCodeDialogFragment_TAG"))

        // The SMS code confirms the change (auth/changePasswordStep2) and the success dialog is shown.
        val sms = screen.childFragmentManager.findFragmentByTag("PasswordChangeSmsCodeDialogFragment_TAG") as DialogFragment
        // Only the code is typed and no button is tapped. The wait below expects the info dialog
        // to follow from the code alone.
        sms.dialog!!.findViewById<EditText>(R.id.fakeEditText).setText("1357")
        val success = activity.getString(R.string.password_successfully_changed)
        StartApp.settle(activity) { screen.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") != null }
        val step2 = JsonParser.parseString(StartApp.sentBody("auth/changePasswordStep2")).asJsonObject
        // Step 2 repeats both passwords alongside the SMS code; the expected values follow the
        // order of the keys listed.
        assertEquals(listOf("1357", "Patient-2030", "Clinic-2031"), listOf("smsCode", "oldPassword", "newPassword").map { step2[it].asString })
        val dialog = screen.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment
        // The success text is looked for in the info dialog's own view.
        assertNotNull(ShownViews.find(dialog.dialogView, success))
    }

    @Test
    fun pinSwitchOffDisablesThePinAfterTheRightPin() {
        val (activity, settings) = openSettings(pin = "1234")
        ShownViews.tap(activity, switchRow(activity, settings, R.string.settings_pin_code))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DisablePinCodeFragment }
        // A wrong PIN shows the mismatch text and leaves the stored PIN in place, as the two
        // asserts below check.
        enterPin(activity, "9999")
        assertTrue(StartApp.shownScreen(activity).second.contains(activity.getString(R.string.pin_code_mismatch)))
        assertTrue(pinCodes().getSearchState().blockingGet() is PinCodeState.EncodedPinCodeState)

        // The right PIN, 1234, clears the store to EmptyPinCodeState and returns to settings.
        enterPin(activity, "1234")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        assertEquals(PinCodeState.EmptyPinCodeState, pinCodes().getSearchState().blockingGet())
        // Back in settings, the PIN switch is off.
        val pinCell = { settingsCells(StartApp.shownFragments(activity).last() as SettingsFragment)
            .filterIsInstance<SettingsMenuSwitchCell>().single { it.text == activity.getString(R.string.settings_pin_code) } }
        // The cell is read afresh from whichever settings fragment is shown now, until its switch
        // reads off.
        StartApp.settle(activity) { !pinCell().isChecked }
        assertTrue(!pinCell().isChecked)
    }

    @Test
    fun pinSwitchOnCreatesThePin() {
        val (activity, settings) = openSettings()
        ShownViews.tap(activity, switchRow(activity, settings, R.string.settings_pin_code))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is CreatePinCodeFragment }
        // The dots fill as digits are tapped; backspace removes the last one.
        enterPin(activity, "25")
        assertEquals(2, filledDots(activity))
        ShownViews.tap(activity, R.id.backspaceButton)
        assertEquals(1, filledDots(activity))
        enterPin(activity, "580")
        assertTrue(StartApp.shownScreen(activity).second.contains(activity.getString(R.string.pin_code_repeat)))
        enterPin(activity, "2580")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        // The store holds the hash from PinHasher, not the digits.
        assertEquals(PinHasher.hashPinCode("2580"), (pinCodes().getSearchState().blockingGet() as PinCodeState.EncodedPinCodeState).encodedPinCode)
        // Back in settings, the PIN switch is on and the change-PIN row is offered.
        val newSettings = StartApp.shownFragments(activity).last() as SettingsFragment
        // settingsRow waits until the change-PIN cell exists, so this call is itself the check
        // that the row is now offered.
        settingsRow(activity, newSettings) { it is SettingsMenuCell && it.text == activity.getString(R.string.settings_change_pin_code) }
    }

    @Test
    fun changePinReplacesThePinAfterTheCurrentOne() {
        val (activity, settings) = openSettings(pin = "1234")
        ShownViews.tap(activity, settingsRow(activity, settings) { it is SettingsMenuCell && it.text == activity.getString(R.string.settings_change_pin_code) })
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ChangePinCodeFragment }
        // First the current PIN 1234, then the new one 7777 twice. Each prompt's text is checked
        // before the next entry.
        enterPin(activity, "1234")
        assertTrue(StartApp.shownScreen(activity).second.contains(activity.getString(R.string.pin_code_enter_new)))
        enterPin(activity, "7777")
        assertTrue(StartApp.shownScreen(activity).second.contains(activity.getString(R.string.pin_code_repeat_new)))
        enterPin(activity, "7777")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        assertEquals(PinHasher.hashPinCode("7777"), (pinCodes().getSearchState().blockingGet() as PinCodeState.EncodedPinCodeState).encodedPinCode)
    }

    @Test
    fun fingerprintSwitchTurnsFingerprintSignInOn() {
        // The shadow of the system fingerprint manager is set up before sign-in: hardware detected
        // and one enrolled fingerprint.
        val fingerprints: ShadowFingerprintManager = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(FingerprintManager::class.java))
        fingerprints.setIsHardwareDetected(true)
        fingerprints.setDefaultFingerprints(1)
        val (activity, settings) = openSettings(pin = "1234")
        // compactMode of the store's results is false with only the PIN stored, and it is read
        // again after the finger is recognised.
        assertTrue(!pinCodes().getResultsStream().blockingGet().compactMode)
        ShownViews.tap(activity, switchRow(activity, settings, R.string.settings_use_fingerprint))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AddFingerprintFragment }
        // Reports a recognised finger to the add-fingerprint screen, after which settings is shown
        // again.
        fingerprints.authenticationSucceeds()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        assertTrue(pinCodes().getResultsStream().blockingGet().compactMode)
        // Back in settings, the fingerprint switch is on.
        val fingerprintCell = { settingsCells(StartApp.shownFragments(activity).last() as SettingsFragment)
            .filterIsInstance<SettingsMenuSwitchCell>().single { it.text == activity.getString(R.string.settings_use_fingerprint) } }
        StartApp.settle(activity) { fingerprintCell().isChecked }
        assertTrue(fingerprintCell().isChecked)
    }

    @Test
    fun aboutAppShowsTheClinicSite() {
        val (activity, settings) = openSettings()
        ShownViews.tap(activity, settingsRow(activity, settings) { it is SettingsMenuCell && it.text == activity.getString(R.string.settings_about_app) })
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("clinic.example.org") }
        val screen = StartApp.shownScreen(activity)
        // first lists the shown fragments' class names, and the about screen must be the last of
        // them.
        assertEquals(AboutAppFragment::class.java.name, screen.first.last())
        assertTrue(screen.second.toString(), screen.second.contains("clinic.example.org"))
    }

    @Test
    fun aClinicSiteWithoutSchemeIsShownAndOpensOnTap() {
        // Rewrites the service-info response so its site has no https scheme. The identity rewrite
        // in finally restores the response for later tests, even if an assert fails.
        StartApp.resend("service-info") { it.replace("\"https://clinic.example.org\"", "\"clinic.example.org\"") }
        try {
            val (activity, settings) = openSettings()
            ShownViews.tap(activity, settingsRow(activity, settings) { it is SettingsMenuCell && it.text == activity.getString(R.string.settings_about_app) })
            StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("clinic.example.org") }
            ShownViews.tap(activity, R.id.appSiteTextView)
            // The started activity's data is the bare site as given, with no scheme added.
            assertEquals("clinic.example.org", shadowOf(activity).nextStartedActivity?.dataString)
        } finally {
            StartApp.resend("service-info") { it }
        }
    }
}
