/*
 * Seeds the custom banners of EHR 5001 with one banner whose transition type is VACCINATIONS, then
 * opens the more tab and waits for the banner's title. Clicking the banner's row must show
 * VaccinationScreenFragment on top, with a vaccine title and description, and must issue the GET
 * for that EHR's seasonal vaccines. The banner's body has to be POSTed before the tab opens, since
 * the tab loads the banners when it is shown.
 */
package ru.syrivel.lk.recommendations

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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the custom banners on, the more tab shows the EHR's custom banner (banner/ehrs/5001/custom-banners); one
 * that leads to the vaccinations opens the seasonal vaccination recommendations (VaccinationScreenFragment), which load the
 * EHR's seasonal vaccines (referral/seasonal-vaccines?ehrId=5001) and show their titles and descriptions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class VaccinationScreenTest {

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
    fun aCustomBannerOpensTheSeasonalVaccinations() {
        // The custom banner flag is switched on before the tab opens and before the banner is
        // seeded.
        switchOnFeatures("customBannerEnabled")
        // The stand-in answers the banners' GET with the body POSTed to their path.
        val banners = URL(System.getProperty("lk.api.endpoint") + "banner/ehrs/5001/custom-banners").openConnection() as HttpURLConnection
        banners.requestMethod = "POST"
        banners.doOutput = true
        banners.outputStream.use {
            // transitionType VACCINATIONS picks where the banner leads. The raw string's line
            // break and indentation are only JSON whitespace.
            it.write("""{"error":false,"data":[{"id":77,"title":"Seasonal vaccination","body":"Before the flu season","priority":1,
                "isViewed":false,"backgroundColor":"#FFFFFF","transition":{"transitionType":"VACCINATIONS"}}]}""".toByteArray())
        }
        assertEquals(200, banners.responseCode)
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Seasonal vaccination") }

        // The result is dropped, so the check at the end concerns the requests made after the
        // banner is clicked.
        StartApp.backendCalls()
        ShownViews.listRow(activity, "Seasonal vaccination").performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Flu vaccination") }
        val screen = StartApp.shownScreen(activity)
        // shownScreen's first part lists fragment class names, and the last name is expected to be
        // the vaccination screen.
        assertTrue(screen.first.toString(), screen.first.last() == VaccinationScreenFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Flu vaccination", "The season's flu vaccine, before the winter")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/referral/seasonal-vaccines?ehrId=5001") })
    }
}
