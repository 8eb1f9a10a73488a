package ru.syrivel.lk.home

import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signing in with the example account opens home (HomeFragment) on its first tab, the dashboard, which loads the
 * signed-in user's EHRs from the backend stand-in and shows its cells: the planned visit's doctor and the latest result among them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class HomeTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun signInOpensHomeOnTheDashboard() {
        initWorkManager() // home schedules work
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()

        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        val shown = StartApp.shownFragments(activity)
        assertTrue(shown.toString(), shown.any { it is HomeFragment } && shown.last() is DashboardFragment)
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/userdata/ehrs") })
        StartApp.settle(activity) { "Boris Ivanov" in StartApp.shownScreen(activity).second }
        ShownViews.textView(activity, "Boris Ivanov") // the doctor of the planned visit 7002
        ShownViews.textView(activity, "Complete blood count") // the latest result's card shows its title
    }
}
