/*
 * Signs in for the first time with the first-login onboarding flag on and follows the onboarding
 * dialog that the home screen opens. The flag and the work manager are set up before the activity
 * is built so that home sees them when it starts. After guest login, the test looks for the dialog
 * by its tag in HomeFragment's child fragment manager, checks the greeting that includes the first
 * name, and pages on with the greeting button. It then dismisses the dialog and expects it to be
 * removed and the dashboard slides to be requested from the backend.
 */
package ru.syrivel.lk.onboarding

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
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
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The first sign-in with the first-login onboarding switched on: home opens the onboarding (OnboardingFragment), which
 * greets the patient by her first name and pages on; closing it hands over to the dashboard's onboarding slides
 * (banner/mobile/onboardings).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class OnboardingTest {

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
    fun firstSignInShowsTheOnboarding() {
        // The flag must be switched on before the activity is built so that home decides to open
        // the onboarding.
        switchOnFeatures("firstLoginOnboardingEnabled")
        initWorkManager()
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        SignedIn.typeAndLogIn(StartApp.shownFragments(activity).last())
        // Kept as a lambda because it is checked again on each settle; it holds only when some
        // shown HomeFragment has the onboarding tag in its child manager.
        val onboardingShown = { StartApp.shownFragments(activity).any { it is HomeFragment && it.childFragmentManager.findFragmentByTag("OnboardingFragment_TAG") != null } }
        StartApp.settle(activity) { onboardingShown() }
        val home = StartApp.shownFragments(activity).first { it is HomeFragment }
        // The onboarding is a DialogFragment owned by home, so it is found through home's child
        // manager and not through the activity's.
        val onboarding = home.childFragmentManager.findFragmentByTag("OnboardingFragment_TAG") as DialogFragment
        val page = onboarding.requireView()
        // The expected greeting is the onboarding_welcome string formatted with the first name, so
        // a change to that format string changes what is searched for.
        assertNotNull(ShownViews.find(page, activity.getString(R.string.onboarding_welcome, "Maria")))
        page.findViewById<View>(R.id.onboarding1GreetingButton).performClick()
        // Tapping the greeting button advances to the second step; the test waits for that step's
        // button to be shown before it acts on it.
        StartApp.settle(activity) { page.findViewById<View>(R.id.onboarding2Button).isShown }
        // The list returned here is ignored; this call comes just before the dismiss whose backend
        // requests are checked below.
        StartApp.backendCalls()
        ShownViews.tap(activity, page.findViewById<View>(R.id.onboarding2DismissButton))
        // Dismissing the dialog must take its tag out of home's child manager.
        StartApp.settle(activity) { home.childFragmentManager.findFragmentByTag("OnboardingFragment_TAG") == null }
        // The dashboard's onboarding slides are requested from banner/mobile/onboardings only
        // after the onboarding is closed.
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/banner/mobile/onboardings") })
    }
}
