package ru.syrivel.lk.more

import android.view.View
import androidx.recyclerview.widget.RecyclerView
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
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.more.view.MoreFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, a tap on home's last tab opens the more tab (MoreFragment), which lists its cells for the signed-in user:
 * with the example account's features as the stand-in ships them, chat, payments, tests, recommendations, stories and FAQ.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class MoreTabTest {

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
    fun moreTabShowsItsCells() {
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is MoreFragment }
        val cells = (StartApp.shownFragments(activity).last() as MoreFragment).requireView().findViewById<RecyclerView>(R.id.moreRecyclerView)!!
        StartApp.settle(activity) { cells.childCount > 0 }
        // The main cell (the signed-in EHR's sections) with the example account's features, then the FAQ banner.
        for (id in listOf(R.id.profileBannerCardView, R.id.contactsBannerCardView, R.id.chatBannerCardView, R.id.paymentsBannerCardView,
                R.id.testsBannerCardView, R.id.recommendationsNavigationCardView, R.id.storiesCardView)) {
            assertTrue(cells.findViewById<View>(id)!!.isShown)
        }
        cells.scrollToPosition(cells.adapter!!.itemCount - 1)
        StartApp.settle(activity) { cells.findViewById<View>(R.id.faqBannerCardView)?.isShown == true }
        assertTrue(cells.findViewById<View>(R.id.faqBannerCardView)!!.isShown)
    }
}
