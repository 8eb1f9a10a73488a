/*
 * Checks that the summary tab's vaccinations row opens the vaccinations list. The companion starts
 * the stub backend once for the class and stops it afterwards, and the rule ends the test's
 * activities. The test switches the feature on and opens the tab through SignedIn. It waits for
 * the row's text, taps the row and waits for the loaded data. It then checks the top fragment, the
 * shown texts and the GET request that was sent.
 */
package ru.syrivel.lk.vaccinations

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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.tests.SignedIn
import ru.syrivel.lk.vaccinations.list.view.VaccinationsListFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the results' vaccinations on, the summary tab's vaccinations section (results/summary) opens the
 * vaccinations list (VaccinationsListFragment), which loads the EHR's vaccinations (vaccines/?ehrId=5001) and lists each
 * one's infection and vaccine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class VaccinationsListTest {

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
    fun summaryTabOpensTheVaccinationsList() {
        // This is switched on before openTab builds and signs in the activity.
        switchOnFeatures("vaccinationFromResultsEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_summary_item)
        val vaccinations = activity.getString(R.string.summary_section_vaccinations)
        // The summary loads asynchronously, so the row can only be looked up once its label is
        // among the shown texts.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(vaccinations) }

        // The result is dropped here; the check at the end reads backendCalls again after the tap.
        StartApp.backendCalls()
        ShownViews.listRow(activity, vaccinations).performClick()
        // "Influenza" comes from the backend's data, so waiting for it means the list has been
        // loaded and drawn, not just opened.
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Influenza") }
        val screen = StartApp.shownScreen(activity)
        // The first part of shownScreen lists fragment class names, and its last entry is the top
        // one.
        assertTrue(screen.first.toString(), screen.first.last() == VaccinationsListFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Influenza", "FluShield, vaccination", "Tick-borne encephalitis")))
        // startsWith lets further query parameters follow ehrId=5001.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/vaccines/?ehrId=5001") })
    }
}
