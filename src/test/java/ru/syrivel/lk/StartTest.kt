package ru.syrivel.lk

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import com.google.gson.JsonParser
import ru.avapeter.selfservice.R
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.tests.SignedIn
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.launch.view.LaunchFragment
import ru.syrivel.lk.main.view.MainActivity
import ru.syrivel.lk.onboarding.view.OnboardingOuterPagerFragment
import unnamed.EncryptedStorageFactoryTest
import unnamed.ProfileErrorState

/**
 * The app starts (ScandinaviaApp from the manifest, MainActivity) against the backend stand-in: the launch screen
 * (MainActivity's start destination) loads service-info and routes a new user to onboarding, whose guest login tab
 * signs in with the example account of stubs/backend-data, typed into its fields, and opens home on the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class StartTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // The app is created before @Before runs and reads the endpoint and key store in onCreate.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun launchLoadsServiceInfoAndRoutesToOnboarding() {
        assertTrue(RuntimeEnvironment.getApplication() is ScandinaviaApp)
        val controller = EndActivities.build()
        val resumed = ArrayList<String>()
        controller.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                resumed += f.javaClass.name
            }
        }, true)
        val activity = controller.setup().get()
        val screen = StartApp.settle(activity) { StartApp.shownFragments(activity).none { it is LaunchFragment } }.first
        assertTrue(resumed.contains(LaunchFragment::class.java.name))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/service-info" })
        assertEquals(OnboardingOuterPagerFragment::class.java.name, screen[1])
    }

    @Test
    fun signsInWithTheExampleAccount() {
        initWorkManager()
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        SignedIn.typeAndLogIn(StartApp.shownFragments(activity).last())
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        assertEquals("+7 (900) 123-45-67", JsonParser.parseString(StartApp.sentBody("auth/login")).asJsonObject["login"].asString)
        assertTrue(StartApp.shownFragments(activity).any { it is DashboardFragment })
        // The token that the stand-in's auth/login gave is kept in the app's token store and sent on later calls.
        assertTrue(StartApp.backendCalls().any { it.getHeader("Authorization") == "Bearer standin-access-1" })
    }

    @Test
    fun aWrongPasswordIsRefused() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = StartApp.shownFragments(activity).last() as GuestLoginFragment
        SignedIn.typeAndLogIn(login, "Patient-2031")
        StartApp.settle(activity) { login.viewModel.profileState.value is ProfileErrorState.ErrorMessage }
        assertEquals("Wrong login or password", login.requireView().findViewById<TextView>(R.id.errorTextView).text.toString())
        assertTrue(StartApp.shownFragments(activity).last() is GuestLoginFragment)
    }
}
