package ru.syrivel.lk.appointments.make.success

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.appointments.make.success.details.view.SuccessAppointmentDetailsFragment
import ru.syrivel.lk.appointments.make.success.preparation.view.SuccessAppointmentPreparationFragment
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * After a booking (therapist Anna Petrova, tomorrow 09:30, whose schedule info carries a preparation, plain and
 * as HTML) the success screen offers the visit's details page (SuccessAppointmentDetailsFragment: the visit's
 * doctor, service and price) and its preparation page (SuccessAppointmentPreparationFragment: the preparation, its HTML form winning).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SuccessAppointmentPagesTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    /** Re-sends the stand-in's answer of [path] changed by [change] (a GET answers the last POST body). */
    private fun resend(path: String, change: (String) -> String) {
        val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
        post.requestMethod = "POST"; post.doOutput = true
        post.outputStream.use { it.write(change(File("stubs/backend-data/$path/GET.json").readText()).toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    /** Waits for the shown [text] (scrolling the shown list) and taps its list row. */
    private fun tapRow(activity: FragmentActivity, text: String) {
        StartApp.settle(activity) { ShownViews.find(activity.window.decorView, text) != null }
        for (step in 0 until 10) {
            if (ShownViews.find(activity.window.decorView, text) != null) break
            ShownViews.findList(StartApp.shownFragments(activity).last().requireView())?.scrollBy(0, 400)
            StartApp.settle(activity)
        }
        // The row, or the clickable card inside it.
        val row = ShownViews.listRow(activity, text)
        fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(row) ?: row).performClick()
        StartApp.settle(activity)
    }

    @Test
    fun theSuccessScreenOpensTheVisitsDetailsAndPreparation() {
        val tomorrow = LocalDate.now().plusDays(1)
        val nearNow = { body: String -> body.replace("2030-03-04", tomorrow.toString()).replace("2030-03-05", tomorrow.plusDays(1).toString()) }
        resend("schedule/availableDates", nearNow)
        resend("schedule", nearNow)
        resend("schedule/31010/info") {
            it.replace("\"serviceName\":", "\"preparation\": \"Come early\", \"preparationHtml\": \"<p>Come without breakfast</p>\", \"serviceName\":")
        }
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        tapRow(activity, "39 years")
        tapRow(activity, "Online consultation")
        tapRow(activity, "Anna Petrova")
        tapRow(activity, "Therapist consultation")
        tapRow(activity, "Anna Petrova")
        StartApp.settle(activity) { ShownViews.find(activity.window.decorView, "09:30") != null }
        var slot: View = ShownViews.textView(activity, "09:30")
        while (!slot.isClickable) slot = slot.parent as View
        slot.performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ConfirmAppointmentFragment &&
            ShownViews.find(activity.window.decorView, "Clinic on Garden Street") != null }
        activity.findViewById<View>(R.id.appointmentPayerClientRadioButton).performClick()
        activity.findViewById<View>(R.id.confirmButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }

        tapRow(activity, "Подробнее о записи")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentDetailsFragment }
        val details = StartApp.shownScreen(activity)
        assertTrue(details.toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentDetailsFragment)
        assertTrue(details.second.toString(), details.second.containsAll(listOf("Anna Petrova", "Therapist consultation", "2500 RUB")))

        // Back to the success screen through the tab's own navigation: the system back (and the toolbar's up, which calls it)
        // doesn't reach a tab's graph, since no tab host is the primary navigation fragment (left as found, see the report).
        androidx.navigation.fragment.NavHostFragment.findNavController(StartApp.shownFragments(activity).last()).navigateUp()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }
        tapRow(activity, "Как подготовиться")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentPreparationFragment }
        val preparation = StartApp.shownScreen(activity)
        assertTrue(preparation.toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentPreparationFragment)
        assertTrue(preparation.second.toString(), preparation.second.any { it.contains("Come without breakfast") })
    }
}
