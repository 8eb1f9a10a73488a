package ru.syrivel.lk.tests

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in as the adult patient (a woman: userdata/ehrs) with the tests on, the more tab's tests card opens the tests screen
 * (TestsFragment), which reads the selected EHR and shows the adults' test cards, without the men's test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class TestsScreenTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()

        // The screen's class is internal to the app's module.
        const val TESTS = "ru.syrivel.lk.tests.view.TestsFragment"
    }

    @Test
    fun theTestsCardOpensTheAdultsTests() {
        initWorkManager()
        switchOnFeatures("tests")
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_more_item
        StartApp.settle(activity) { activity.findViewById<View>(R.id.testsBannerCardView)?.isShown == true }

        activity.findViewById<View>(R.id.testsBannerCardView).performClick()
        StartApp.settle(activity) {
            StartApp.shownScreen(activity).first.last() == TESTS &&
                activity.findViewById<View>(R.id.erectileDysfunctionTestCardView)?.isShown == false
        }
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownScreen(activity).first.last() == TESTS)
        for (card in listOf(R.id.hearingTestCardView, R.id.visionTestCardView, R.id.anxietyTestCardView, R.id.lifestyleTestCardView)) {
            assertTrue(activity.resources.getResourceEntryName(card), activity.findViewById<View>(card).isShown)
        }
        assertFalse(activity.findViewById<View>(R.id.erectileDysfunctionTestCardView).isShown)
    }
}
