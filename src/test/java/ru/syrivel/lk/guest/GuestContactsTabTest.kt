/*
 * Starts the app as a guest, waits for the guest login screen, selects the bottom bar's contacts
 * tab and checks that the contacts screen shows a clinic name served by the backend. The companion
 * starts the backend once before the class and stops it after. The rule wraps each test, and the
 * test's activity comes from EndActivities.build().
 */
package ru.syrivel.lk.guest

import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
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
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.contacts.view.ContactsFragment
import ru.syrivel.lk.guest.view.GuestFragment
import ru.syrivel.lk.home.view.hosts.ContactsTabHostFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * The guest screen's bottom bar (login, booking, contacts: GuestNavigationTab): its contacts tab opens the contacts
 * (ContactsTabHostFragment's graph) with the clinics from the backend.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class GuestContactsTabTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // JUnit 4 calls class-level hooks only as static methods, so @JvmStatic exposes these
        // companion functions as statics.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    @Test
    fun theContactsTabShowsTheClinics() {
        val activity: FragmentActivity = EndActivities.build().setup().get()
        // The tab is selected only after the guest screen has settled on its login fragment.
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        // The guest taps the bottom bar's contacts tab.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.guest_tab_contacts
        // The clinic list arrives from the backend later, so the test waits for its text instead
        // of checking at once.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Clinic on Garden Street") }
        val shown = StartApp.shownFragments(activity).map { it.javaClass }
        // The filter drops any other fragments in the shown list and keeps the order: [X,
        // GuestFragment, Y, ContactsTabHostFragment, ContactsFragment] becomes [GuestFragment,
        // ContactsTabHostFragment].
        assertEquals(listOf(GuestFragment::class.java, ContactsTabHostFragment::class.java), shown.filter { it == GuestFragment::class.java || it == ContactsTabHostFragment::class.java })
        assertEquals(ContactsFragment::class.java, shown.last())
        assertTrue(StartApp.shownScreen(activity).second.contains("Clinic on Garden Street"))
    }
}
