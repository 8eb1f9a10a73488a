package ru.syrivel.lk.pincode.lockscreen

import android.os.Looper
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ScandinaviaApp
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.pincode.lockscreen.view.LockScreenFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest
import unnamed.LockScreenState
import unnamed.PinCodeState
import unnamed.PinHasher
import unnamed.ProfileErrorState
import unnamed.Provider3
import unnamed.SearchStateProvider

/**
 * A signed-in user with a PIN starts the app and gets the lock screen (LaunchFragment's route, LockScreenFragment's
 * PinCodeViewModel): a wrong PIN is refused, and "forgot PIN" (the keyboard's logout, confirmed) logs out through
 * auth/logout and opens the guest login. Coming back to the running app 30 s or more after leaving it
 * (SessionLifecycleCallbacks) locks it too; a shorter absence does not.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class LockScreenTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The graph's PIN store, the one the launch and the lock screen read. */
    private fun pinCodes(): SearchStateProvider {
        val graph = (RuntimeEnvironment.getApplication() as ScandinaviaApp).appComponent
        val field = graph.javaClass.getDeclaredField("pinCodeRepositoryProvider").apply { isAccessible = true }
        return (field.get(graph) as Provider3<*>).get() as SearchStateProvider
    }

    @Test
    fun wrongPinIsRefusedAndForgotPinLogsOut() {
        // First start: the user signs in with the example account and sets the PIN 1234.
        val first = EndActivities.build().setup()
        StartApp.settle(first.get()) { StartApp.shownFragments(first.get()).last() is GuestLoginFragment }
        val loginScreen = StartApp.shownFragments(first.get()).last() as GuestLoginFragment
        val login = loginScreen.viewModel
        login.profileState.liveData.removeObservers(loginScreen.viewLifecycleOwner) // where it goes next is not this test's matter
        SignedIn.typeAndLogIn(loginScreen)
        StartApp.settle(first.get()) { login.profileState.value == ProfileErrorState.Completed }
        pinCodes().filterByName(PinHasher.hashPinCode("1234")).blockingAwait()
        first.pause().stop().destroy()

        // Next start: the launch routes to the lock screen.
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is LockScreenFragment }
        val lock = StartApp.shownFragments(activity).last() as LockScreenFragment
        StartApp.settle(activity) { lock.viewModel.screenState.value is LockScreenState.ErrorState }
        enterPin(activity, "4321")
        // Refused: one attempt of five is used up and the screen stays.
        assertEquals(4, (lock.viewModel.screenState.value as LockScreenState.ErrorState).code)
        assertTrue(StartApp.shownFragments(activity).last() is LockScreenFragment)

        StartApp.backendCalls()
        forgetThePin(activity, lock)
        assertTrue(StartApp.backendCalls().any { it.method == "POST" && it.path == "/auth/logout" })
        assertEquals(PinCodeState.EmptyPinCodeState, pinCodes().getSearchState().blockingGet())
        assertTrue(StartApp.shownFragments(activity).last() is GuestLoginFragment)
    }

    /** Taps the PIN's digits on the lock screen's keypad. */
    private fun enterPin(activity: FragmentActivity, pin: String) = pin.forEach { ShownViews.tap(activity, it.toString()) }

    /** "Forgot PIN": the lock keyboard's logout, confirmed in its dialog; waits for the guest login. */
    private fun forgetThePin(activity: FragmentActivity, lock: LockScreenFragment) {
        ShownViews.tap(activity, R.id.logoutButton)
        val dialog = lock.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment
        ShownViews.tap(activity, dialog.dialogView.findViewById<View>(R.id.positiveButton))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
    }

    /** A signed-in user with a PIN leaves the app and comes back 30 s later. */
    private fun returnAfterHalfAMinute(): FragmentActivity {
        val controller = SignedIn.signIn()
        val activity: FragmentActivity = controller.get()
        pinCodes().filterByName(PinHasher.hashPinCode("1234")).blockingAwait()
        controller.pause().stop()
        StartApp.settle(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        controller.restart().resume() // restart() starts the activity itself: a second start() would lock it twice
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is LockScreenFragment }
        return activity
    }

    /** SessionLifecycleCallbacks (the app's activity callbacks): a signed-in user with a PIN who comes back to the app 30 s or more after leaving it gets the lock screen, which the PIN tapped on its keypad opens. */
    @Test
    fun returningAfterHalfAMinuteShowsTheLockScreen() {
        val activity = returnAfterHalfAMinute()
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).last() is LockScreenFragment)
        enterPin(activity, "1234")
        StartApp.settle(activity) { StartApp.shownFragments(activity).none { it is LockScreenFragment } }
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).any { it is DashboardFragment })
    }

    /** "Forgot PIN" on the lock that covers home leaves home too: Back from the guest login goes neither to home nor to the lock. */
    @Test
    fun forgotPinOnTheReturnLockLeavesHome() {
        val activity = returnAfterHalfAMinute()
        forgetThePin(activity, StartApp.shownFragments(activity).last() as LockScreenFragment)
        activity.onBackPressed()
        StartApp.settle(activity)
        assertFalse(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).any { it is HomeFragment || it is LockScreenFragment })
    }

    /** A return within 30 s is not locked; the PIN is known by then: the next pause hides the window (FLAG_SECURE). */
    @Test
    fun returningWithinHalfAMinuteIsNotLocked() {
        val controller = SignedIn.signIn()
        val activity: FragmentActivity = controller.get()
        pinCodes().filterByName(PinHasher.hashPinCode("1234")).blockingAwait()
        controller.pause().stop()
        StartApp.settle(activity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
        controller.restart().start().resume()
        StartApp.settle(activity)
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).any { it is DashboardFragment })
        assertFalse(StartApp.shownFragments(activity).any { it is LockScreenFragment })
        controller.pause()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }
}
