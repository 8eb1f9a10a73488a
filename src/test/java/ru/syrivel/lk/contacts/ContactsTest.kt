package ru.syrivel.lk.contacts

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.contacts.view.ContactsFragment
import ru.syrivel.lk.departments.info.view.DepartmentInfoFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the more tab's contacts card opens the contacts (ContactsFragment): the service's e-mail (service-info) and
 * the clinics (schedule/clinics) in rows; a tap on a clinic's row opens its page (DepartmentInfoFragment), which loads the
 * clinic (catalog/departments/11) and shows its address, metro station, opening hours and arrival note.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ContactsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private fun openContacts(): FragmentActivity {
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.contactsBannerCardView)?.isShown == true }
        activity.findViewById<View>(R.id.contactsBannerCardView).performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Clinic on Garden Street") }
        return activity
    }

    /** The texts of the shown screen's list, scrolled through from its first row to its last. */
    private fun listTexts(activity: FragmentActivity): Set<String> {
        val list = StartApp.shownFragments(activity).last().requireView().findViewById<RecyclerView>(R.id.recyclerView)
        val texts = LinkedHashSet<String>()
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            StartApp.settle(activity)
            texts += StartApp.shownScreen(activity).second
        }
        return texts
    }

    @Test
    fun contactsListTheClinics() {
        val activity = openContacts()
        assertTrue(StartApp.shownFragments(activity).last() is ContactsFragment)
        val texts = listTexts(activity)
        assertTrue(texts.toString(), texts.containsAll(listOf("+70000000000", "info@clinic.example.org", "08:00-21:00")))
        assertTrue(texts.toString(), texts.containsAll(listOf("Clinic on Garden Street", "1 Garden Street", "Clinic on River Embankment", "25 River Embankment")))
    }

    @Test
    fun aClinicRowOpensTheClinicPage() {
        val activity = openContacts()
        StartApp.backendCalls()
        ShownViews.listRow(activity, "Clinic on Garden Street").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DepartmentInfoFragment && StartApp.shownScreen(activity).second.contains("1 Garden Street") }
        assertTrue(StartApp.shownFragments(activity).last() is DepartmentInfoFragment)
        val texts = listTexts(activity)
        // The page's phone is the service's (service-info); the opening hours are the clinic's times.
        assertTrue(texts.toString(), texts.containsAll(listOf("Clinic on Garden Street", "1 Garden Street", "Central", "+70000000000", "Entrance from the yard")))
        assertTrue(texts.toString(), texts.any { it.contains("21:00") && it.contains("18:00") })
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/catalog/departments/11") })
    }
}
