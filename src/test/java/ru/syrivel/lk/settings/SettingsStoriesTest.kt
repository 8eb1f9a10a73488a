package ru.syrivel.lk.settings

import android.view.View
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStory
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment
import ru.syrivel.lk.fullscreenstories.screen.view.adapter.FullScreenStoriesGroupFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Settings load the profiles' onboarding (banner/mobile/onboardings, locationType=PROFILES); a deck with slides opens the
 * full-screen stories (action_settings_to_stories_fullscreen) on a story with the slide's texts and image. Its own class: the deck posted to the
 * stand-in stays its answer for every screen until the stand-in stops.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SettingsStoriesTest {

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
    fun settingsOnboardingOpensFullScreenStories() {
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.profileBannerCardView)?.isShown == true }
        // The profiles' onboarding: the stand-in answers the next onboarding loads with this deck (one answer for any screen);
        // a slide's linkUrl is the colour its texts take.
        val post = URL(System.getProperty("lk.api.endpoint") + "banner/mobile/onboardings").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use {
            it.write("""{"error":false,"data":{"id":"31","items":[{"slideId":1,"title":"Your profile in one place","subtitle":"Phone, e-mail and cards","linkUrl":"#FFFFFF"}]}}""".toByteArray())
        }
        assertEquals(200, post.responseCode)
        StartApp.backendCalls()
        activity.findViewById<View>(R.id.profileBannerCardView).performClick()

        // The stories screen opens on the deck's story: its texts and its image (loaded from the slide's image path).
        val story = {
            (StartApp.shownFragments(activity).last() as? FullScreenStoriesGroupFragment)?.currentState?.value?.story as? FullScreenStory.OnboardingStory
        }
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); story() != null && calls.any { it.path == "/banner/mobile/onboardings/31/slides/1/image/cached" } }
        assertTrue(StartApp.shownFragments(activity).any { it is FullScreenStoriesFragment })
        assertTrue(calls.any { it.method == "GET" && it.path!!.startsWith("/banner/mobile/onboardings?") && it.path!!.contains("locationType=PROFILES") })
        assertEquals("Your profile in one place", story()!!.title)
        assertEquals("Phone, e-mail and cards", story()!!.description)
        assertTrue(calls.any { it.method == "GET" && it.path == "/banner/mobile/onboardings/31/slides/1/image/cached" })
    }
}
