package ru.syrivel.lk.tests

import android.view.View
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in as the adult patient (a woman: userdata/ehrs) with the tests on, the more tab's tests card opens the tests screen
 * (TestsFragment), which reads the selected EHR and shows the adults' test cards, without the men's test; a tap on a test's
 * name reaches its card (shown with a size) and opens that test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class TestsScreenTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()

        // The screen's class is internal to the app's module.
        const val TESTS = "ru.syrivel.lk.tests.view.TestsFragment"
        const val HEARING_TEST = "ru.syrivel.lk.hearingtest.hearingtestsounds.view.HearingTestSoundsFragment"
    }

    @Test
    fun theTestsCardOpensTheAdultsTestsAndACardOpensItsTest() {
        switchOnFeatures("tests")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        ShownViews.tap(activity, R.id.testsBannerCardView)
        StartApp.settle(activity) {
            StartApp.shownScreen(activity).first.last() == TESTS &&
                activity.findViewById<View>(R.id.erectileDysfunctionTestCardView)?.isShown == false
        }
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownScreen(activity).first.last() == TESTS)
        for (card in listOf(R.id.hearingTestCardView, R.id.visionTestCardView, R.id.anxietyTestCardView, R.id.lifestyleTestCardView)) {
            assertTrue(activity.resources.getResourceEntryName(card), activity.findViewById<View>(card).isShown)
        }
        assertFalse(activity.findViewById<View>(R.id.erectileDysfunctionTestCardView).isShown)

        ShownViews.tap(activity, activity.getString(R.string.layouts_test_hearing))
        assertEquals(StartApp.shownScreen(activity).toString(), HEARING_TEST, StartApp.shownScreen(activity).first.last())
    }
}
