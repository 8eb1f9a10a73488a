/*
 * Walks a planned visit's cancellation from its details back to the visits list, checking the
 * cancel dialog's title, the queued cancellation and its polling, the analytics event and the
 * final message. An Amplitude event middleware records each event as its type followed by its
 * properties JSON, so the checks can match on plain text. The visit is opened with no target text
 * and scrolled by hand until the action button is shown. After "Cancel", requests are collected
 * until the first GET under /online-appointments/; the POSTed body is then parsed and the poll is
 * matched against the body's uuid.
 */
package ru.syrivel.lk.appointments.details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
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
import ru.syrivel.lk.appointments.OpenVisit
import ru.syrivel.lk.appointments.details.view.AppointmentDetailCancelDialogFragment
import ru.syrivel.lk.appointments.list.view.AppointmentsListFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * The planned visit 7002's details end with the move-or-cancel button; a tap opens the cancel dialog
 * (AppointmentDetailCancelDialogFragment), which asks about the visit's date and doctor and offers the move (the visit's
 * patient, category and doctor's speciality are known). "Cancel" goes through the dialog's own handler (its "Cancel
 * Appointment" analytics event), sends the visit's cancellation to the booking queue (POST online-appointments/queues/appointments)
 * and polls its task; the screen then says that the visit is cancelled, and its OK goes back to the visits list.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentCancelTest {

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
    fun theCancelDialogCancelsTheVisit() {
        // The list is synchronized because the middleware may run on the SDK's own thread while
        // the test reads the list.
        val events = java.util.Collections.synchronizedList(ArrayList<String>())
        com.amplitude.api.Amplitude.getInstance().addEventMiddleware { payload, next ->
            events += payload.event.optString("event_type") + " " + payload.event.optJSONObject("event_properties")
            // Passing the event on keeps the middleware from stopping it before it is logged.
            next.run(payload)
        }
        val (activity, details) = OpenVisit.at(null)
        val list = ShownViews.findList(details.requireView())!!
        // Up to 10 scrolls of 400 pixels, stopping as soon as the button is shown.
        for (step in 0 until 10) {
            if (SignedIn.shownView<View>(activity, R.id.appointmentDetailActionButton) != null) break
            list.scrollBy(0, 400)
            StartApp.settle(activity)
        }
        // Drops the requests made while opening the visit, so the collection below starts from the
        // tap.
        StartApp.backendCalls()
        SignedIn.tap(activity, R.id.appointmentDetailActionButton)
        // This is a lambda, so the fragment is looked up again on each call; it only exists once
        // the tap has been handled.
        val dialog = { details.childFragmentManager.findFragmentByTag("AppointmentDetailCancelDialogFragment_TAG") as? DialogFragment }
        // Once the dialog is resumed, its window is up and its views can be found.
        StartApp.settle(activity) { dialog()?.isResumed == true }
        val shown = dialog() as AppointmentDetailCancelDialogFragment
        val title = shown.dialog!!.findViewById<TextView>(R.id.titleTextView).text.toString()
        assertTrue(title, title.contains("4 March") && title.contains("Boris Ivanov"))
        assertTrue(shown.dialog!!.findViewById<View>(R.id.cancelDialogMoveButton).isEnabled)

        shown.dialog!!.findViewById<View>(R.id.cancelDialogCancelButton).performClick()
        val calls = ArrayList<okhttp3.mockwebserver.RecordedRequest>()
        // Requests are added up over the settle rounds because each backendCalls() result is used
        // once; the first GET under /online-appointments/ shows that polling has begun.
        StartApp.settle(activity) { calls.addAll(StartApp.backendCalls()); calls.any { it.method == "GET" && it.path!!.startsWith("/online-appointments/") } }
        val body = JsonParser.parseString(StartApp.sentBody("online-appointments/queues/appointments")).asJsonObject
        assertEquals(7002L, body["appointmentId"].asLong)
        assertEquals("CANCELLATION", body["appointmentTaskType"].asString)
        // The polled path ends with the uuid that the app put into its own POST body, so the task
        // is tracked by that id.
        assertTrue(calls.toString(), calls.any { it.method == "GET" && it.path == "/online-appointments/queues/appointments/" + body["uuid"].asString })

        // The "cancelled" message is looked up under the error dialog's tag.
        val cancelled = { details.childFragmentManager.findFragmentByTag("ErrorDialogFragment_TAG") as? DialogFragment }
        // Waits for both the message and the analytics event, since either one may come after the
        // other.
        StartApp.settle(activity) { cancelled()?.dialog?.isShowing == true && events.any { it.startsWith("Cancel Appointment ") } }
        val message = cancelled()!!.dialog!!.findViewById<TextView>(R.id.bodyTextView).text.toString()
        // Checks for the visit's date and the Russian word for "cancelled" in the message body.
        assertTrue(message, message.contains("4 March") && message.contains("отменена"))
        // "Choice":"Cancel" in the properties JSON shows the event came from the cancel choice and
        // not the move.
        assertTrue(events.toString(), events.any { it.startsWith("Cancel Appointment ") && it.contains("\"Choice\":\"Cancel\"") })
        cancelled()!!.dialog!!.findViewById<View>(R.id.positiveButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is AppointmentsListFragment }
        assertTrue(StartApp.shownFragments(activity).last() is AppointmentsListFragment)
    }
}
