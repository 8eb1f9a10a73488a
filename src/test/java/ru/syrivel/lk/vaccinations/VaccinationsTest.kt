package ru.syrivel.lk.vaccinations

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.EndActivities
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.summary.common.view.SummaryFragment
import ru.syrivel.lk.tests.SignedIn
import ru.syrivel.lk.vaccinations.details.view.VaccinationDetailFragment
import ru.syrivel.lk.vaccinations.list.view.VaccinationsListFragment
import ru.syrivel.lk.vaccinations.search.view.VaccinationsSearchFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the results' vaccinations on, the summary's vaccinations section opens the vaccinations list
 * (VaccinationsListFragment). A tap on the vaccination opens its detail (VaccinationDetailFragment: vaccines/3001 with the
 * infection type, showing the vaccine, series, procedure and doctor); the list's search (VaccinationsSearchFragment) sends the
 * typed text (vaccines/?search=) and lists what the backend found; a found vaccination's dots (VaccinationDotsClickFunction) open
 * its sharing popup.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class VaccinationsTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private fun openVaccinationsList(): FragmentActivity {
        switchOnFeatures("vaccinationFromResultsEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val vaccinations = activity.getString(R.string.summary_section_vaccinations)
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is SummaryFragment && StartApp.shownScreen(activity).second.contains(vaccinations)
        }
        ShownViews.tap(activity, ShownViews.listRow(activity, vaccinations))
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is VaccinationsListFragment && StartApp.shownScreen(activity).second.contains("Influenza")
        }
        return activity
    }

    /**
     * The list's search button opens the search, and "Influenza" is typed into its text field (inside the toolbar's search
     * view). The search waits a second after the last keystroke, then asks for the typed text; returns the backend calls made
     * until that request has gone and the found list has replaced the shown one.
     */
    private fun searchInfluenza(activity: FragmentActivity): List<String> {
        ShownViews.tap(activity, R.id.menu_item_search)
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is VaccinationsSearchFragment }
        fun input(view: View): EditText? = view as? EditText
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { input(g.getChildAt(it)) } }
        val search = input(activity.findViewById(R.id.toolbarSearch))!!
        StartApp.backendCalls()
        search.setText("Influenza")
        val calls = ArrayList<String>()
        StartApp.settle(activity) { calls += StartApp.backendCalls().map { it.path!! }; calls.any { it.contains("search=Influenza") } &&
            StartApp.shownScreen(activity).second.contains("EnceVac, revaccination") }
        StartApp.settle(activity)
        return calls
    }

    @Test
    fun aVaccinationRowOpensItsDetail() {
        val activity = openVaccinationsList()
        StartApp.backendCalls()
        ShownViews.tap(activity, ShownViews.listRow(activity, "Influenza"))
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is VaccinationDetailFragment && StartApp.shownScreen(activity).second.contains("FluShield") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == VaccinationDetailFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Influenza", "FluShield", "1.10.2024", "Anna Petrova")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/vaccines/3001?infectionType=INFLUENZA") })
    }

    @Test
    fun theSearchSendsTheTypedTextAndListsTheFound() {
        val activity = openVaccinationsList()
        val calls = searchInfluenza(activity)
        val screen = StartApp.shownScreen(activity)
        assertTrue(calls.toString(), calls.any { it.startsWith("/vaccines/?ehrId=5001") && it.contains("search=Influenza") })
        assertTrue(screen.first.toString(), screen.first.last() == VaccinationsSearchFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("FluShield, vaccination", "EnceVac, revaccination")))
    }

    @Test
    fun aFoundVaccinationsDotsOpenItsSharingPopup() {
        val activity = openVaccinationsList()
        searchInfluenza(activity)

        ShownViews.tap(activity, ShownViews.listRow(activity, "EnceVac, revaccination").findViewById<View>(R.id.dotsButtonImageView))
        StartApp.settle(activity)
        val popup = shadowOf(activity.application).latestPopupWindow
        assertTrue(popup != null && popup.isShowing)
    }
}
