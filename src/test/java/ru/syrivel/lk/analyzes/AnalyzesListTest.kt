package ru.syrivel.lk.analyzes

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.analyzes.list.view.AnalyzesListFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the summary tab's lab results section opens the results list (AnalyzesListFragment), which loads the signed-in
 * EHR's results (medical-test?ehrId=5001) and shows their names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AnalyzesListTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun summaryTabOpensTheResultsList() {
        initWorkManager()
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_summary_item
        val results = activity.getString(R.string.summary_section_analyzes)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(results) }

        StartApp.backendCalls()
        ShownViews.listRow(activity, results).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Blood glucose") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == AnalyzesListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Complete blood count", "Blood glucose")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/medical-test?ehrId=5001") })
    }
}
