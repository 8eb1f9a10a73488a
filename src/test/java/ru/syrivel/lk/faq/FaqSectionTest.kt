package ru.syrivel.lk.faq

import android.view.View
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the more tab's FAQ banner opens the FAQ start screen with a button per section; a tap on a section opens the
 * FAQ screen (FaqFragment), which shows that section's questions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class FaqSectionTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun aSectionOpensTheFaqScreenWithItsQuestions() {
        initWorkManager()
        switchOnFeatures("faqFeedbackBanner")
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_more_item
        StartApp.settle(activity) { activity.findViewById<View>(R.id.faqBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.faqBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Visits and booking") }

        ShownViews.textView(activity, "Visits and booking").performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("How do I cancel a visit?") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == FaqFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("How do I cancel a visit?"))
        // Only the chosen section's questions show.
        assertTrue(screen.second.toString(), !screen.second.contains("Where do I send a complaint or a wish?"))
    }
}
