package ru.syrivel.lk.recommendations

import android.view.View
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
import ru.syrivel.lk.home.view.hosts.MakeAppointmentTabHostFragment
import ru.syrivel.lk.recommendations.diagnosis.diabetes.DiabetesFragment
import ru.syrivel.lk.recommendations.diagnosis.landing.view.TargetAppointmentsLandingFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The more tab's recommendations card opens the recommendations screen, which loads the patient's potential diagnoses
 * (userdata/potential-diagnoses: diabetes, to be seen by a cardiologist) and shows a card for each; the diabetes card opens the
 * analysis landing, which after its steps opens the diabetes screen, whose booking button opens the booking for the
 * diagnosis' speciality.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DiagnosisRecommendationTest {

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
    fun aPotentialDiagnosisLeadsToItsScreen() {
        switchOnFeatures("recommendationsBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.recommendationsNavigationCardView)
        val card = activity.getString(R.string.target_appointments_diagnosis_card_text_diabetes)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(card) }
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/userdata/potential-diagnoses?ehrId=5001") })
        var view: View = ShownViews.textView(activity, card)
        while (view.id != R.id.potentialDiagnosisCard) view = view.parent as View
        view.performClick()
        StartApp.settle(activity) { SignedIn.shown(activity) != TargetAppointmentsLandingFragment::class.java }
        assertEquals(StartApp.shownScreen(activity).toString(), DiabetesFragment::class.java, SignedIn.shown(activity))
        // The booking opens on the make-appointment tab for the diagnosis' speciality and mode.
        StartApp.backendCalls()
        SignedIn.tap(activity, R.id.diabetesBookingButton)
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is MakeAppointmentTabHostFragment } }
        val calls = StartApp.backendCalls().map { it.method + " " + it.path }
        assertTrue(calls.toString(), calls.any { it.startsWith("GET /schedule/appointmentTypes?speciality=Cardiologist") && it.contains("mode=OFFLINE") })
    }
}
