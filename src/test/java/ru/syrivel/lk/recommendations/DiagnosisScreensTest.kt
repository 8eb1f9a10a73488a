/*
 * Checks, under Robolectric and against the backend started once for the class, which diagnosis
 * screen each potential-diagnosis card on the recommendations screen opens. Each test first seeds
 * the diagnoses through openRecommendations, then opens the screen, taps through it and waits with
 * StartApp.settle before asserting on SignedIn.shown and on the texts of StartApp.shownScreen. The
 * endometriosis tests split on riskGroup: 2 with factors goes through the hint dialog to the
 * factors screen, and 1 goes from the card to the no-risk screen. Both end on the about screen.
 */
package ru.syrivel.lk.recommendations

import android.view.View
import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisAboutFragment
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisHintDialogFragment
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisNoRiskFragment
import ru.syrivel.lk.recommendations.diagnosis.endometriosis.EndometriosisWithFactorsFragment
import ru.syrivel.lk.recommendations.diagnosis.landing.view.TargetAppointmentsLandingFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The recommendations screen's other potential diagnoses (userdata/potential-diagnoses): the endometriosis card's hint opens its
 * dialog, whose button leads through the analysis landing to the screen of the risk group (with factors: the factors listed;
 * no risk: its own screen), and the screens' card opens the about screen; the hypertension card opens the hypertension screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class DiagnosisScreensTest {

    @get:Rule val ended = EndActivities()

    companion object {
        // JUnit 4 runs @BeforeClass and @AfterClass methods only when they are static, hence
        // @JvmStatic inside the companion. The backend therefore serves every test of the class,
        // and each test POSTs its own data before it opens a screen.
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** The stand-in answers userdata/potential-diagnoses with the diagnoses POSTed to it; then the recommendations screen opens. */
    private fun openRecommendations(vararg diagnoses: String): FragmentActivity {
        // The path is appended to the lk.api.endpoint property with no separator, so the property
        // must end with a slash.
        val post = URL(System.getProperty("lk.api.endpoint") + "userdata/potential-diagnoses").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        // Each argument is spliced unchanged into the data.diagnoses array, so each must already
        // be a complete JSON object. For example, two arguments {A} and {B} give [{A},{B}], and no
        // arguments give an empty array.
        post.outputStream.use { it.write("""{"error":false,"data":{"diagnoses":[${diagnoses.joinToString(",")}]}}""".toByteArray()) }
        // Reading responseCode sends the request. The 200 check stops the test here if the body
        // was refused, before any screen loads.
        assertEquals(200, post.responseCode)
        // The flag is switched on before the tab opens, because the navigation card tapped next is
        // looked up on that tab.
        switchOnFeatures("recommendationsBannerEnabled")
        val activity = SignedIn.openTab(R.id.home_tab_more_item)
        SignedIn.tap(activity, R.id.recommendationsNavigationCardView)
        return activity
    }

    /**
     * The tap has to reach the card, not its title text. The method waits for the title, then
     * climbs the parents of the title's TextView until it finds the potentialDiagnosisCard id, and
     * clicks that view. Such an ancestor must exist, otherwise the cast fails once the climb
     * passes the top of the view hierarchy.
     */
    private fun tapCard(activity: FragmentActivity, titleRes: Int) {
        val title = activity.getString(titleRes)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(title) }
        // The wait's condition is asserted again, so that if the wait ends without it, the failure
        // message lists the shown screen.
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownScreen(activity).second.contains(title))
        var view: View = ShownViews.textView(activity, title)
        while (view.id != R.id.potentialDiagnosisCard) view = view.parent as View
        view.performClick()
        // The card first passes through TargetAppointmentsLandingFragment. Waiting until it is
        // gone keeps the caller from asserting on the landing instead of the diagnosis screen.
        StartApp.settle(activity) { SignedIn.shown(activity) != TargetAppointmentsLandingFragment::class.java }
    }

    /**
     * This is a bare JSON member, not an object, so it can only be spliced after a comma inside a
     * diagnosis object.
     */
    private val booking = """"bookingParams":{"speciality":"Gynecologist","appointmentType":"FIRST","mode":"OFFLINE"}"""

    @Test
    fun theEndometriosisHintLeadsToTheRiskFactors() {
        // riskGroup 2 with two factors. Both factor titles are expected verbatim on the screen
        // later.
        val activity = openRecommendations(
            """{"type":"ENDOMETRIOSIS","riskGroup":2,"factors":[{"title":"Painful periods"},{"title":"Family history"}],$booking}"""
        )
        val title = activity.getString(R.string.target_appointments_diagnosis_card_text_endometriosis)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains(title) }
        SignedIn.tap(activity, R.id.potentialDiagnosisHint)
        // The dialog is a child of the last shown fragment, the recommendations screen, so it is
        // looked up by tag in that fragment's child manager rather than the activity's.
        val hint = StartApp.shownFragments(activity).last().childFragmentManager.findFragmentByTag("EndometriosisHintDialogFragment_TAG")
        assertTrue(StartApp.shownScreen(activity).toString(), hint is EndometriosisHintDialogFragment && hint.isResumed)
        (hint as EndometriosisHintDialogFragment).requireDialog().findViewById<View>(R.id.endometriosisHintDialogNavigationButton).performClick()
        // The button leads through the analysis landing, so the wait runs until the factors screen
        // is on top and not just until the dialog closes.
        StartApp.settle(activity) { SignedIn.shown(activity) == EndometriosisWithFactorsFragment::class.java }
        val screen = StartApp.shownScreen(activity)
        assertEquals(screen.toString(), EndometriosisWithFactorsFragment::class.java, SignedIn.shown(activity))
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf(
            activity.getString(R.string.target_appointments_endometriosis_many_factors_title), "Painful periods", "Family history")))
        SignedIn.tap(activity, R.id.endometriosisCard)
        assertEquals(EndometriosisAboutFragment::class.java, SignedIn.shown(activity))
    }

    @Test
    fun theHypertensionCardOpensItsScreen() {
        // A hypertension entry carries no riskGroup or factors; only the type and the booking
        // member are sent.
        val activity = openRecommendations("""{"type":"HYPERTENSION",$booking}""")
        tapCard(activity, R.string.target_appointments_diagnosis_card_text_hypertension)
        // The hypertension screen is internal to its package: named, not imported.
        assertEquals(StartApp.shownScreen(activity).toString(), "ru.syrivel.lk.recommendations.diagnosis.hypertension.HypertensionFragment", SignedIn.shown(activity).name)
    }

    @Test
    fun theNoRiskEndometriosisCardOpensItsScreen() {
        // riskGroup 1 with no factors. Here the card leads straight to the no-risk screen, with no
        // hint dialog.
        val activity = openRecommendations("""{"type":"ENDOMETRIOSIS","riskGroup":1,$booking}""")
        tapCard(activity, R.string.target_appointments_diagnosis_card_text_endometriosis)
        assertEquals(StartApp.shownScreen(activity).toString(), EndometriosisNoRiskFragment::class.java, SignedIn.shown(activity))
        SignedIn.tap(activity, R.id.endometriosisCard)
        assertEquals(EndometriosisAboutFragment::class.java, SignedIn.shown(activity))
    }
}
