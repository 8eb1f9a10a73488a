/*
 * Switches the FAQ banner feature on before the tab is opened, then goes from the banner to a
 * section and on to the FAQ screen. The check compares the last shown fragment's class name with
 * FaqFragment. It also looks for one question of the tapped section and for the absence of a
 * question from another section.
 */
package ru.syrivel.lk.faq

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
import ru.syrivel.lk.faq.sections.view.FaqFragment
import ru.syrivel.lk.tests.SignedIn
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
    fun aSectionOpensTheFaqScreenWithItsQuestions() {
        switchOnFeatures("faqFeedbackBanner")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        ShownViews.tap(activity, R.id.faqBannerCardView)
        ShownViews.tap(activity, "Visits and booking")
        // Settles until a question of the tapped section appears, so the screen is read only after
        // that section's questions have loaded.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("How do I cancel a visit?") }
        val screen = StartApp.shownScreen(activity)
        // The first half of shownScreen holds fragment class names in order, so last() is the
        // topmost one; the message prints the whole list.
        assertTrue(screen.first.toString(), screen.first.last() == FaqFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.contains("How do I cancel a visit?"))
        // Only the chosen section's questions show.
        assertTrue(screen.second.toString(), !screen.second.contains("Where do I send a complaint or a wish?"))
    }
}
