package ru.syrivel.lk.home

import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.home.view.HomeFragment
import ru.syrivel.lk.tests.SignedIn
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
    fun signInOpensHomeOnTheDashboard() {
        val activity: FragmentActivity = SignedIn.signIn().get()
        val shown = StartApp.shownFragments(activity)
        assertTrue(shown.toString(), shown.any { it is HomeFragment } && shown.last() is DashboardFragment)
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/userdata/ehrs") })
        StartApp.settle(activity) { "Boris Ivanov" in StartApp.shownScreen(activity).second }
        ShownViews.textView(activity, "Boris Ivanov") // the doctor of the planned visit 7002
        ShownViews.textView(activity, "Complete blood count") // the latest result's card shows its title
    }
}
