/*
 * Follows the seasonal vaccination banner from the recommendations screen. The test waits on a
 * vaccine title rather than on the fragment class, because the screen can be shown before its
 * vaccines load. It then checks the shown fragment, both vaccine titles and the GET request made
 * for EHR 5001.
 */
package ru.syrivel.lk.recommendations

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
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The recommendations screen lists the seasonal vaccination banner while the EHR has seasonal vaccines
 * (referral/seasonal-vaccines?ehrId=5001); the banner opens the seasonal vaccination recommendations, whose view model the
 * graph builds through the screen's initializer (ProvideViewModelFunction), and they show the vaccines.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class RecommendationsVaccinationBannerTest {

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
    fun theVaccinationBannerOpensTheSeasonalVaccines() {
        switchOnFeatures("recommendationsBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.recommendationsNavigationCardView)
        // The banner is tapped with no wait of its own, right after the navigation card.
        SignedIn.tap(activity, R.id.recommendationVaccinationCard)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Flu vaccination") }
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), VaccinationScreenFragment::class.java, SignedIn.shown(activity))
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Flu vaccination", "Tick-borne encephalitis")))
        // backendCalls is not cleared in this test, so any matching GET counts, and the startsWith
        // check lets more query parameters follow the ehrId.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/referral/seasonal-vaccines?ehrId=5001") })
    }
}
