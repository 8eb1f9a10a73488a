/*
 * Exercises the IVF phase step screen in two ways: opening it from a phase row, and sending a wish
 * message from the bottom of its list. Both tests switch on the "vrt" feature before the activity
 * is created. The first test checks the step's texts and its GET of phase 62. The second waits for
 * the step's RecyclerView to fill, scrolls it to the end so the message input is bound, types a
 * padded message, taps send, and checks the confirmation sheet and the exact JSON body recorded
 * for the review POST.
 */
package ru.syrivel.lk.eco

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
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
import ru.syrivel.lk.eco.step.view.EcoStepFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in with the IVF programme on, the dashboard's IVF card lists the cycle's phases (decision/vrt/phases?ehrId=5001); a tap
 * on the current phase opens its step (EcoStepFragment), which loads the phase (decision/vrt/phases/62) and shows its title,
 * description and questions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class EcoStepTest {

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
    fun anIvfPhaseOpensItsStep() {
        // Called before signIn, so the activity is created with the feature already on.
        switchOnFeatures("vrt")
        // The screen shown after sign-in already lists the phases, since the next wait looks for
        // the phase row without opening a tab; the second test opens the dashboard tab explicitly
        // instead.
        val activity: FragmentActivity = SignedIn.signIn().get()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Follicle puncture") }

        StartApp.backendCalls()
        ShownViews.listRow(activity, "Follicle puncture").performClick()
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("The eggs are collected under short anaesthesia") }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == EcoStepFragment::class.java.name)
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Follicle puncture", "The eggs are collected under short anaesthesia")))
        // The path is compared exactly, unlike the prefix checks elsewhere, so any query string on
        // this request would fail the test.
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path == "/decision/vrt/phases/62" })
    }

    /** The step's wish field sends the message for the cycle's record (POST .../62/review) and says so in its sheet. */
    @Test
    fun aWishMessageIsSentForTheStep() {
        switchOnFeatures("vrt")
        val activity = SignedIn.openTab(R.id.home_tab_dashboard_item)
        StartApp.settle(activity) { StartApp.shownScreen(activity).second.contains("Follicle puncture") }
        ShownViews.listRow(activity, "Follicle puncture").performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is EcoStepFragment }
        val step = StartApp.shownFragments(activity).last() as EcoStepFragment
        val list = ShownViews.findList(step.requireView())!!
        // Waits for more than three items: scrolling while the adapter holds fewer could stop
        // before the wish input's item exists.
        StartApp.settle(activity) { (list.adapter?.itemCount ?: 0) > 3 }
        // Scrolling to the last position makes the RecyclerView bind the bottom items, so
        // shownView can find the input.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        StartApp.settle(activity) { SignedIn.shownView<View>(activity, R.id.ecoStepWishMessageInput) != null }
        // The text has leading and trailing spaces, and the expected body holds "Thank you,
        // doctor", so the message is trimmed before it is sent.
        SignedIn.shownView<EditText>(activity, R.id.ecoStepWishMessageInput)!!.setText("  Thank you, doctor ")
        SignedIn.tap(activity, R.id.ecoStepWishMessageSendButton)
        // The sheet belongs to the step's child fragment manager and is looked up by tag right
        // after the tap, with no settle in between.
        val sheet = step.childFragmentManager.findFragmentByTag("EcoStepWishMessageSentDialogFragment_TAG")
        assertTrue(sheet?.isResumed == true)
        // The raw JSON string is compared, so field order and the lack of spaces matter as well as
        // the values.
        assertEquals("{\"message\":\"Thank you, doctor\",\"reproductologistMedicalRecordId\":321}", StartApp.sentBody("decision/vrt/phases/62/review"))
    }
}
