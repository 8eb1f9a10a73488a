/*
 * Walks the personal recommendation path in a single test. It opens the recommendations screen,
 * scrolls to the personal card at the end of its list and answers the children question with the
 * dialog's negative button. It then checks that PersonalRecommendationFragment opens and that its
 * massage booking button opens the booking tab with the expected schedule request.
 */
package ru.syrivel.lk.recommendations

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.net.URLDecoder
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
import ru.syrivel.lk.common.view.dialogs.info.InfoDialogFragment
import ru.syrivel.lk.home.view.hosts.MakeAppointmentTabHostFragment
import ru.syrivel.lk.recommendations.personal.screen.view.PersonalRecommendationFragment
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The recommendations screen's personal banner (the selected EHR 5001: a woman of 39) asks whether the patient has children;
 * without children the personal recommendation of her group is the massage, whose booking button opens the booking tab for
 * that speciality, offline.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class PersonalRecommendationTest {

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
    fun thePersonalBannerOpensTheRecommendationAndItsBooking() {
        switchOnFeatures("recommendationsBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.recommendationsNavigationCardView)
        // The general card showing marks the list as loaded, so the adapter's item count read next
        // is meaningful.
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.generalRecommendationCard) != null }
        val list = SignedIn.shownView<RecyclerView>(activity, R.id.recommendationsScreenRecyclerView)!!
        // The personal card is the last item of this list.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.personalRecommendationCard) != null }
        // The recommendations fragment is captured before the tap, because the question dialog
        // lives in its child manager and the last shown fragment changes after navigating.
        val recommendations = StartApp.shownFragments(activity).last()
        SignedIn.tap(activity, R.id.personalRecommendationCard)
        StartApp.settle(activity) { recommendations.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") != null }
        val ask = recommendations.childFragmentManager.findFragmentByTag("InfoDialogFragment_TAG") as InfoDialogFragment
        // The negative button is the answer this test takes to reach the massage recommendation.
        // The dialog's view holds the button, so the click is made on it directly.
        ask.dialogView.findViewById<View>(R.id.negativeButton).performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) == PersonalRecommendationFragment::class.java }
        assertEquals(StartApp.shownScreen(activity).toString(), PersonalRecommendationFragment::class.java, SignedIn.shown(activity))

        // The result is dropped, so the list read after the booking tap is meant to hold only that
        // tap's requests.
        StartApp.backendCalls()
        SignedIn.tap(activity, R.id.personalRecommendationMassageAppointmentButton)
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is MakeAppointmentTabHostFragment } }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).any { it is MakeAppointmentTabHostFragment })
        val calls = StartApp.backendCalls().map { it.method + " " + URLDecoder.decode(it.path!!, "UTF-8") }
        // The decoded path must start with the massage speciality as its first parameter and carry
        // mode=OFFLINE somewhere after it.
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /schedule/appointmentTypes?speciality=Массаж") && it.contains("mode=OFFLINE") })
    }
}
