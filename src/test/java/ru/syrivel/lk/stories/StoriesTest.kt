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
import org.robolectric.shadows.ShadowChoreographer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.stories.view.StoriesFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest
import unnamed.StoryState

/**
 * Signed in with story banners on, the dashboard loads the banner groups (banner/banners) into the banner store; the more
 * tab then shows its stories card, which opens the stories screen (StoriesFragment) with a card for each group. A group's
 * card opens its story full screen on its slide, whose picture (banner/banners/6011/image/cashed) loads.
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
        val activity = openStories()
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == StoriesFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Spring check-up week", "Vaccinations without queues")))
    }

    @Test
    fun aStoryOpensFullScreenOnItsSlide() {
        // Frames follow the test's clock, as on a device: otherwise each animation runs to its end at once, and the story's
        // 10 s of progress would end it (and close the stories) before a look.
        ShadowChoreographer.setPaused(true)
        val activity = openStories()
        StartApp.backendCalls()
        ShownViews.tap(activity, "Spring check-up week")
        val calls = ArrayList<RecordedRequest>()
        val state = { (StartApp.shownFragments(activity).last() as? FullScreenStoriesGroupFragment)?.currentState?.value }
        StartApp.settle(activity) { calls += StartApp.backendCalls(); state() is StoryState.Shown }
        assertTrue(state().toString(), state() is StoryState.Shown)
        assertTrue(StartApp.shownScreen(activity).second.toString(), StartApp.shownScreen(activity).second.contains("A check-up in one morning"))
        assertTrue(SignedIn.shownView<View>(activity, R.id.storyLoadingErrorButton) == null)
        assertTrue(calls.any { it.method == "GET" && it.path == "/banner/banners/6011/image/cashed" })
    }

    /** Signed in with story banners on, the more tab's stories card opens the stories screen. */
    private fun openStories(): FragmentActivity {
        switchOnFeatures("dashboardStoryBanners")
        val activity: FragmentActivity = SignedIn.signIn().get()
        // The dashboard loads the banner groups into the store.
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.path!!.startsWith("/banner/banners?ehrId=5001") } }
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_more_item
        StartApp.settle(activity) { activity.findViewById<View>(R.id.storiesCardView)?.isShown == true }

        activity.findViewById<View>(R.id.storiesCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Vaccinations without queues") }
        return activity
    }
}
