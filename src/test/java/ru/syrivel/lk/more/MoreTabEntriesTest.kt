/*
 * Opens the signed-in more tab, checks that the profile and contacts words sit directly in their
 * cards and that those cards have a laid-out size, then sends a real touch to the profile card and
 * expects the profile settings. The touch goes through the view's touch handling rather than
 * performClick. The companion starts the backend before the class and stops it after.
 */
package ru.syrivel.lk.more

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.settings.view.SettingsFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the more tab's entries show their words and have a size, and a touch on the profile entry's word opens
 * the profile settings (SettingsFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class MoreTabEntriesTest {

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
    fun entriesShowWordsAndATouchOpensTheirScreen() {
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        val profile = activity.getString(R.string.layouts_more_profile)
        // The entries' words appear only once the tab has loaded, so the test waits for the
        // profile word before looking up any view.
        StartApp.settle(activity) { ShownViews.find(activity.window.decorView, profile) != null }
        val contacts = ShownViews.textView(activity, activity.getString(R.string.shortcut_contacts)).parent as View
        assertEquals(R.id.contactsBannerCardView, contacts.id)
        val card = ShownViews.textView(activity, profile).parent as View
        assertEquals(R.id.profileBannerCardView, card.id)
        // A touch aimed at the centre needs a non-zero size, or it would land at (0, 0).
        assertTrue(card.width > 0 && card.height > 0 && contacts.height > 0)
        // Both events share one down time, so they read as a single press-and-release gesture.
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // The touch lands at the card's centre: a 300 by 120 card gets x 150, y 60, with no
            // meta keys.
            card.dispatchTouchEvent(MotionEvent.obtain(time, time, action, card.width / 2f, card.height / 2f, 0))
        }
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SettingsFragment }
        assertTrue(StartApp.shownFragments(activity).last() is SettingsFragment)
    }
}
