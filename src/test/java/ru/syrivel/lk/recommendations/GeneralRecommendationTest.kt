/*
 * Checks the general recommendation reached from the recommendations screen's general banner.
 * openGeneralRecommendation opens the more tab with the banner flag on, waits for the banner card
 * and taps it, then asserts that GeneralRecommendationFragment is shown. Each test then scrolls to
 * or taps one card of that screen's list and checks where it leads. The three places checked are
 * the vaccination list, the booking tab and its backend request, and a dial intent. Cards are
 * found by their position from the end of the list and by their visible texts.
 */
package ru.syrivel.lk.recommendations

import android.content.Intent
import android.view.View
import java.net.URLDecoder
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import ru.syrivel.lk.home.view.hosts.MakeAppointmentTabHostFragment
import ru.syrivel.lk.recommendations.general.screen.view.GeneralRecommendationFragment
import ru.syrivel.lk.recommendations.general.vaccination.view.GeneralRecommendationVaccinationFragment
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The recommendations screen's general banner (the selected EHR 5001: a woman of 39) opens the general recommendation of her
 * target group; its vaccination card opens the vaccination list, and its online booking opens the booking tab for the
 * recommended doctor.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class GeneralRecommendationTest {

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
     * The general card appears only after the recommendations screen has loaded its list, so the
     * wait comes before the tap; tapping earlier would not find the card.
     */
    private fun openGeneralRecommendation(): FragmentActivity {
        switchOnFeatures("recommendationsBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.recommendationsNavigationCardView)
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.generalRecommendationCard) != null }
        SignedIn.tap(activity, R.id.generalRecommendationCard)
        StartApp.settle(activity) { SignedIn.shown(activity) == GeneralRecommendationFragment::class.java }
        assertEquals(StartApp.shownScreen(activity).toString(), GeneralRecommendationFragment::class.java, SignedIn.shown(activity))
        return activity
    }

    /**
     * The text is looked up among shown views, so the card holding it must already be scrolled
     * into view.
     */
    private fun tapButton(activity: FragmentActivity, text: String) {
        ShownViews.textView(activity, text).performClick()
    }

    @Test
    fun theGeneralBannerOpensTheRecommendationAndItsVaccinationList() {
        val activity = openGeneralRecommendation()
        // The vaccination card stands below the booking and test cards (the third from the end).
        val list = SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)!!
        // The position counts back from the end. With 7 items, for example, it scrolls to position
        // 4. A card added after the vaccination card shifts this offset.
        list.scrollToPosition(list.adapter!!.itemCount - 3)
        // A settle with no condition lets the scroll lay out the new rows before their texts are
        // read.
        StartApp.settle(activity)
        val texts = StartApp.shownScreen(activity).second
        assertTrue(texts.toString(), texts.contains(activity.getString(R.string.appointments_recommended_vaccinations_list)))
        tapButton(activity, activity.getString(R.string.appointments_recommended_vaccinations_list))
        StartApp.settle(activity) { SignedIn.shown(activity) == GeneralRecommendationVaccinationFragment::class.java }
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), GeneralRecommendationVaccinationFragment::class.java, SignedIn.shown(activity))
        assertTrue(screen.second.toString(), screen.second.contains(activity.getString(R.string.appointments_recommended_vaccinations_list_yours)))
        // The woman of 39 gets the list with measles (only the oldest groups go without it).
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Корь", "Грипп")))
    }

    @Test
    fun itsOnlineBookingOpensTheBookingTab() {
        val activity = openGeneralRecommendation()
        // The result is dropped here, so that the list read after the tap is meant to hold only
        // the requests that the tap caused.
        StartApp.backendCalls()
        tapButton(activity, activity.getString(R.string.appointments_recommended_button_online_booking))
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is MakeAppointmentTabHostFragment } }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).any { it is MakeAppointmentTabHostFragment })
        // The first card books the therapist (offline, a first visit) for the signed-in patient.
        val calls = StartApp.backendCalls().map { it.method + " " + URLDecoder.decode(it.path!!, "UTF-8") }
        // The prefix match requires speciality to be the first query parameter, while mode may
        // stand anywhere after it.
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /schedule/appointmentTypes?speciality=Терапевт") && it.contains("mode=OFFLINE") })
    }

    /** The last card's call button dials the clinic's service phone. */
    @Test
    fun itsCallButtonDialsTheClinic() {
        val activity = openGeneralRecommendation()
        val list = SignedIn.shownView<RecyclerView>(activity, R.id.recyclerView)!!
        // The call button sits on the last card, so the list is scrolled to the final position.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.settle(activity)
        ShownViews.tap(activity, ShownViews.textView(activity, activity.getString(R.string.appointments_recommended_button_call)))
        // peekNextStartedActivity leaves the intent queued, so the wait does not consume it before
        // nextStartedActivity takes it below.
        StartApp.settle(activity) { shadowOf(activity).peekNextStartedActivity() != null }
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial?.action)
        // orEmpty turns a missing data string into "", which fails the prefix check instead of
        // throwing.
        assertTrue(dial.dataString.orEmpty(), dial.dataString.orEmpty().startsWith("tel:"))
    }
}
