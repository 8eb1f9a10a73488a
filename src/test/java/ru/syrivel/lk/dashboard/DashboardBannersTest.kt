package ru.syrivel.lk.dashboard

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.fullscreenstories.screen.view.FullScreenStoriesFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The dashboard's article banners (banner/articles): a banner in view is reported as viewed, a tap reports the click and
 * opens the article, and the close button's "not interested" reports the close and puts a fresh article in its place.
 * The reports go through the signed-in API, whose token is read from the app's database (off the main thread).
 * With custom banners on, the custom banner (banner/ehrs/5001/custom-banners) opens its link and its close is reported;
 * with story banners on, a banner group's card opens the group as full-screen stories and the group is reported viewed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DashboardBannersTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private val calls = ArrayList<RecordedRequest>()

    // The signed-in API adds the session's token (read from the app's database) to each request.
    private fun signedIn(call: RecordedRequest) = call.getHeader("Authorization")?.startsWith("Bearer ") == true

    // The stand-in keeps the last body posted to a path.
    private fun action(article: String, type: String) = calls.any { it.method == "POST" && it.path == "/banner/articles/$article/actions" && signedIn(it) } &&
        StartApp.sentBody("banner/articles/$article/actions") == """{"actionType":"$type"}"""

    private fun signIn(shown: String = "Five habits for a healthy heart"): FragmentActivity {
        val activity: FragmentActivity = SignedIn.signIn().get()
        StartApp.settle(activity) { shown in StartApp.shownScreen(activity).second }
        return activity
    }

    @Test
    fun articleBannerReportsItsViewAndOpensOnTap() {
        val activity = signIn()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); action("a-501", "VIEWED") }
        assertTrue(calls.joinToString { "${it.method} ${it.path}" }, action("a-501", "VIEWED"))

        ShownViews.listRow(activity, "Five habits for a healthy heart").findViewById<View>(R.id.cuprumBannerRootCardView).performClick()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); action("a-501", "CLICKED") }
        assertTrue(calls.joinToString { "${it.method} ${it.path}" }, action("a-501", "CLICKED"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://clinic.example.org/articles/heart-habits", opened.dataString)
    }

    @Test
    fun closingAnArticleBannerReportsItAndLoadsAnother() {
        switchOnFeatures() // no IVF cycle or other cards above the article, so it shows without scrolling
        val activity = signIn()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); action("a-501", "VIEWED") }
        calls.clear()
        val row = ShownViews.listRow(activity, "Five habits for a healthy heart")
        row.findViewById<View>(R.id.cuprumBannerCloseButton).performClick()
        val dashboard = StartApp.shownFragments(activity).last() as DashboardFragment
        StartApp.settle(activity) { dashboard.childFragmentManager.findFragmentByTag("CuprumBannerCloseDialog_TAG")?.view != null }
        dashboard.childFragmentManager.findFragmentByTag("CuprumBannerCloseDialog_TAG")!!.requireView()
            .findViewById<View>(R.id.closeCuprumBannerDialogButtonNotInterested).performClick()

        // The close is reported, and the closed banner's place is filled with one article fetched anew.
        val fetched = { calls.any { it.method == "GET" && it.path == "/banner/articles?limit=1" && signedIn(it) } }
        StartApp.settle(activity) { calls += StartApp.backendCalls(); fetched() }
        assertTrue(calls.joinToString { "${it.method} ${it.path}" }, fetched())
        assertTrue(calls.joinToString { "${it.method} ${it.path}" }, calls.any { it.method == "POST" && it.path == "/banner/articles/a-501/actions" && signedIn(it) })
    }

    @Test
    fun customBannerOpensItsLink() {
        switchOnFeatures("customBannerEnabled")
        val activity = signIn("Pay for your visits online")
        ShownViews.listRow(activity, "Pay for your visits online").performClick()
        StartApp.settle(activity)
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://clinic.example.org/payments-online", opened.dataString)
    }

    @Test
    fun closingTheCustomBannerReportsIt() {
        switchOnFeatures("customBannerEnabled")
        val activity = signIn("Pay for your visits online")
        ShownViews.listRow(activity, "Pay for your visits online").findViewById<View>(R.id.сloseButton).performClick()
        StartApp.settle(activity) { calls += StartApp.backendCalls(); calls.any { it.method == "POST" && it.path == "/banner/ehrs/5001/custom-banners/701/action" && signedIn(it) } }
        assertTrue(calls.joinToString { "${it.method} ${it.path}" }, calls.any { it.method == "POST" && it.path == "/banner/ehrs/5001/custom-banners/701/action" && signedIn(it) })
    }

    @Test
    fun storyBannerOpensItsGroupAsStories() {
        ShadowChoreographer.setPaused(true) // frames follow the test's clock: the story's progress doesn't end it (and close it) at once
        switchOnFeatures("dashboardStoryBanners")
        val activity = signIn("Spring check-up week")
        ShownViews.tap(activity, "Spring check-up week")
        StartApp.settle(activity) { calls += StartApp.backendCalls(); StartApp.shownFragments(activity).any { it is FullScreenStoriesFragment } && calls.any { it.path == "/banner/banners/601/viewed?ehrId=5001" } }
        assertTrue(StartApp.shownScreen(activity).first.toString(), StartApp.shownFragments(activity).any { it is FullScreenStoriesFragment })
        // The stories open on the tapped group (the screen takes the group's transition name).
        val stories = StartApp.shownFragments(activity).first { it is FullScreenStoriesFragment }
        assertEquals("dashboard_banner_transition_601", stories.requireView().transitionName)
        // The group was not viewed yet: it is reported viewed for the selected EHR.
        assertTrue(calls.joinToString { "${it.method} ${it.path}" }, calls.any { it.method == "POST" && it.path == "/banner/banners/601/viewed?ehrId=5001" })
    }

    @Test
    fun storyBannersShowWhenABannerIdIsNoNumber() {
        // A banner whose id is no number gets no picture; the groups still show.
        switchOnFeatures("dashboardStoryBanners")
        StartApp.resend("banner/banners") { it.replace("\"id\": \"6011\"", "\"id\": \"spring-morning\"") }
        try {
            val activity = signIn("Spring check-up week")
            assertTrue(StartApp.shownScreen(activity).second.toString(), "Spring check-up week" in StartApp.shownScreen(activity).second)
        } finally {
            StartApp.resend("banner/banners") { it }
        }
    }
}
