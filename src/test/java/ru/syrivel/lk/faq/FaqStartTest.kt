package ru.syrivel.lk.faq

import android.view.View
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
import ru.syrivel.lk.faq.start.view.FaqStartFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the FAQ banner on, the more tab's FAQ banner opens the FAQ start (FaqStartFragment), which loads the
 * contacts FAQ group (banner/faq/groups/CONTACTS/blocks) and shows a button for each of its sections.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class FaqStartTest {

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
    fun faqBannerOpensTheFaqSections() {
        switchOnFeatures("faqFeedbackBanner")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.faqBannerCardView)?.isShown == true }

        StartApp.backendCalls()
        activity.findViewById<View>(R.id.faqBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Questions to the clinic") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == FaqStartFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Visits and booking", "Questions to the clinic")))
        // Each section's button shows with a size (they stand one under the other).
        for (section in listOf("Visits and booking", "Questions to the clinic")) assertTrue(section, ShownViews.textView(activity, section).width > 0)
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/banner/faq/groups/CONTACTS/blocks" })
    }
}
