package ru.syrivel.lk.stories

import android.view.View
import androidx.fragment.app.FragmentActivity
import okhttp3.mockwebserver.RecordedRequest
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.stories.view.StoriesFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with story banners on, the dashboard loads the banner groups (banner/banners) into the banner store; the more
 * tab then shows its stories card, which opens the stories screen (StoriesFragment) with a card for each group.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class StoriesTest {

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
    fun storiesCardShowsTheDashboardsBannerGroups() {
        switchOnFeatures("dashboardStoryBanners")
        val activity: FragmentActivity = SignedIn.signIn().get()
        // The dashboard loads the banner groups into the store.
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path!!.startsWith("/banner/banners?ehrId=5001") } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_more_item
        StartApp.settle(activity) { activity.findViewById<View>(R.id.storiesCardView)?.isShown == true }

        activity.findViewById<View>(R.id.storiesCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Vaccinations without queues") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == StoriesFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Spring check-up week", "Vaccinations without queues")))
    }
}
