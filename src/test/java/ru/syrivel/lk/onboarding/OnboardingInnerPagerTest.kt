/*
 * Checks the inner onboarding pager's "next" button while it sits inside a test parent fragment
 * that records page-switch requests. The activity starts, the parent is added to the activity and
 * the inner pager to the parent's child manager, and then each click is followed by a settle. The
 * ViewPager index is read after each click, and the parent's list of recorded pages is read as
 * well. The pager must move 0, 1, 2 without asking the parent for anything, and only the click on
 * the last page asks for the banner page.
 */
package ru.syrivel.lk.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.onboarding.view.OnboardingInnerPagerFragment
import unnamed.EncryptedStorageFactoryTest
import unnamed.OnboardingPage
import unnamed.OnboardingPageSwitcher

/**
 * The onboarding's inner pager (OnboardingInnerPagerFragment). Nothing in this version opens it (the outer pager has only
 * its welcome page), so the test shows it inside a parent that switches pages: "next" steps through its three pages, and
 * on the last one asks the parent for the banner page.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class OnboardingInnerPagerTest {

    /**
     * The rule ends the activities after each test, so every test starts from a fresh activity.
     */
    @get:Rule val ended = EndActivities()

    companion object {
        // The backend starts once for the whole class, before any activity is built.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The outer pager's place: records the pages that it is asked to show. */
    class SwitchingParent : Fragment(), OnboardingPageSwitcher {
        /**
         * Holds every page passed to switchToPage, in call order, so the test can see both whether
         * a switch was asked for and how many times.
         */
        val shown = ArrayList<OnboardingPage>()

        /**
         * The container gets a generated id because the inner fragment is added by that id in the
         * test; a view with no id could not host a child fragment.
         */
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            FrameLayout(inflater.context).apply { id = View.generateViewId() }

        /**
         * Only records the request and never changes pages, so the test sees exactly what the
         * inner pager asked for.
         */
        override fun switchToPage(page: OnboardingPage) {
            shown += page
        }
    }

    @Test
    fun nextStepsThroughThePagesThenAsksForTheBannerPage() {
        // The guest login screen appearing is taken as the sign that the app has finished
        // starting, before any fragments are added on top.
        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val parent = SwitchingParent()
        // commitNow is needed here so that the parent's view exists right away, because
        // requireView on the next lines would throw on a view that is still pending.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, parent).commitNow()
        val inner = OnboardingInnerPagerFragment()
        // The inner pager becomes a child of the parent, which is how it finds the parent as its
        // page switcher.
        parent.childFragmentManager.beginTransaction().add(parent.requireView().id, inner).commitNow()
        StartApp.settle(activity) { inner.isResumed }
        val pager = inner.requireView().findViewById<ViewPager>(R.id.onboardingInnerViewPager)
        val next = inner.requireView().findViewById<View>(R.id.nextButtonView)
        // The first two clicks move the index from 0 to 1 and then to 2, and each is followed by a
        // settle so the page change has been applied before the index is read.
        assertEquals(0, pager.currentItem)
        next.performClick()
        StartApp.settle(activity)
        assertEquals(1, pager.currentItem)
        next.performClick()
        StartApp.settle(activity)
        assertEquals(2, pager.currentItem)
        // On page 2, the last of three, the parent has still recorded nothing, which shows the
        // first two clicks stayed inside the pager.
        assertEquals(emptyList<OnboardingPage>(), parent.shown)
        next.performClick()
        StartApp.settle(activity)
        // The third click, made on the last page, asks the parent for BANNER_PAGE exactly once; a
        // second entry would mean the request was sent twice.
        assertEquals(listOf(OnboardingPage.BANNER_PAGE), parent.shown)
    }
}
