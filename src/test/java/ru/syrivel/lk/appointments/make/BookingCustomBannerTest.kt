/*
 * Two tests reach two booking screens with the custom banner feature switched on, and each closes
 * the same banner through closeTheBanner. The helper waits for the banner text and clicks the
 * close button in its row. It then gathers backend requests across settle rounds until the close
 * report has been seen and the text has left the screen.
 */
package ru.syrivel.lk.appointments.make

import android.view.View
import androidx.fragment.app.FragmentActivity
import okhttp3.mockwebserver.RecordedRequest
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
import unnamed.EncryptedStorageFactoryTest

/**
 * With custom banners on, the booking's appointment type step and the cosmetology services show the EHR's custom banner
 * (banner/ehrs/5001/custom-banners); its close button reports the close through the signed-in API (the session's token is read
 * from the app's database, off the main thread) and the banner leaves the list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingCustomBannerTest {

    @get:Rule val ended = EndActivities()

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /**
     * The banner's text, by which both screens' rows are found and their removal is checked.
     */
    private val banner = "Pay for your visits online"

    private fun closeTheBanner(activity: FragmentActivity) {
        StartApp.settle(activity) { BookingSteps.shownText(activity, banner) != null }
        ShownViews.listRow(activity, banner).findViewById<View>(R.id.сloseButton).performClick()
        val calls = ArrayList<RecordedRequest>()
        // The report must be a POST to the banner's action path with a bearer Authorization
        // header; the token's value is not checked.
        val closed = { calls.any { it.method == "POST" && it.path == "/banner/ehrs/5001/custom-banners/701/action" &&
            it.getHeader("Authorization")?.startsWith("Bearer ") == true } }
        // The wait ends only when both hold: the report has been sent and the banner is gone.
        StartApp.settle(activity) { calls += StartApp.backendCalls(); closed() && BookingSteps.shownText(activity, banner) == null }
        // On failure the message lists each gathered request with its method, path and
        // Authorization header.
        assertTrue(calls.joinToString { "${it.method} ${it.path} ${it.getHeader("Authorization")}" }, closed())
        assertTrue(StartApp.shownScreen(activity).toString(), BookingSteps.shownText(activity, banner) == null)
    }

    @Test
    fun theTypeStepClosesItsBanner() {
        switchOnFeatures("customBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Visit to the clinic")
        BookingSteps.tap(activity, "Anna Petrova")
        // Waits, by simple name, for the type step, where the banner shows.
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseAppointmentTypeFragment" }
        closeTheBanner(activity)
    }

    @Test
    fun theCosmetologyServicesCloseTheirBanner() {
        switchOnFeatures("customBannerEnabled")
        // Cosmetology is the only mode offered here, and its category leads to
        // ChooseCosmetologyFragment.
        BookingSteps.offerModes("COSMETOLOGY" to "Cosmetology")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Cosmetology")
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseCosmetologyFragment" }
        closeTheBanner(activity)
    }
}
