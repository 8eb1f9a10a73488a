/*
 * Puts an enabled announcement at the backend's banner/announcements/top with a POST, then starts
 * the app without signing in. By the time the guest login shows, a GET of that path must already
 * have been made. Selecting the contacts tab must then bring up the banner dialog inside
 * ContactsFragment with the posted message. Tapping its confirm button must remove the dialog from
 * the contacts fragment's child fragments.
 */
package ru.syrivel.lk.guest

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.net.HttpURLConnection
import java.net.URL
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
import ru.syrivel.lk.announcement.view.AnnouncementsBannerFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.contacts.view.ContactsFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * With an announcement at the backend (banner/announcements/top), the guest screen loads it (GuestPresenter) and the
 * guest's contacts tab shows it first (AnnouncementsBannerFragment over ContactsFragment); its button closes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class GuestAnnouncementBannerTest {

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
    fun theContactsTabShowsTheAnnouncementFirst() {
        // The stand-in answers a GET of the path with the body last POSTed to it.
        val post = URL(System.getProperty("lk.api.endpoint") + "banner/announcements/top").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("""{"error":false,"data":{"isEnabled":true,"message":"The clinic on Garden Street is closed on May 1"}}""".toByteArray()) }
        // Reading responseCode sends the POST; it has to succeed before the activity starts and
        // asks for the announcement.
        assertEquals(200, post.responseCode)

        val activity: FragmentActivity = EndActivities.build().setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/banner/announcements/top" })
        // Setting selectedItemId selects the tab the same way a tap on the item would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.guest_tab_contacts
        val contacts = { StartApp.shownFragments(activity).firstOrNull { it is ContactsFragment } }
        // Both lookups are lambdas, so each settle round looks the fragments up afresh; a missing
        // fragment or one of another type gives null through ?. and as?.
        val banner = { contacts()?.childFragmentManager?.findFragmentByTag("AnnouncementsBannerFragment_TAG") as? DialogFragment }
        StartApp.settle(activity) { banner()?.isResumed == true }
        assertTrue(banner() is AnnouncementsBannerFragment)
        val view = banner()!!.requireView()
        assertEquals("The clinic on Garden Street is closed on May 1", view.findViewById<TextView>(R.id.bannerTextView).text.toString())

        view.findViewById<TextView>(R.id.confirmButton).performClick()
        // The banner counts as closed only once its tag no longer finds it in the child fragment
        // manager.
        StartApp.settle(activity) { banner() == null }
        assertTrue(banner() == null)
    }
}
