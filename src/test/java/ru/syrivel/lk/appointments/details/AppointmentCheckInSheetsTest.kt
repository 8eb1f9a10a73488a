package ru.syrivel.lk.appointments.details

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import java.text.SimpleDateFormat
import java.util.Date
import okhttp3.mockwebserver.RecordedRequest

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
import ru.syrivel.lk.appointments.OpenVisit
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import unnamed.EncryptedStorageFactoryTest

/**
 * The check-in sheets of visit 7003 (Anna Petrova, 30 minutes; its stand-in answer is re-sent with a start near now).
 * Check-in is open from 15 minutes before the start to its end; the visit opens with the check-in sheet then, and
 * its answers open the next sheet: "on my way" asks on time or late, each sent as the arrival status (PUT
 * schedule/appointments/7003/arrival) and confirmed by its sheet; "not coming" offers the cancel. Before check-in
 * opens the cabinet button tells how check-in works; after the visit's end the late sheet is shown; a clinic that
 * takes no check-in shows its message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentCheckInSheetsTest {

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
     * Both fields are set by openVisit; reading them before it runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity
    private lateinit var details: AppointmentDetailFragment

    /** Visit 7003 starting [minutes] from now (changed by [change]) is opened with check-in switched on. */
    private fun openVisit(minutes: Int, change: (String) -> String = { it }) {
        switchOnFeatures("checkIn")
        // The start is formatted as local time without a zone, the same shape as the stub's
        // 2030-03-05T09:00:00. For example, minutes = 5 gives now plus 300000 ms, and -40 gives a
        // start 40 minutes ago.
        val start = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() + minutes * 60_000L))
        // The date is replaced first and change runs on the result, so a change never sees the
        // stub's original start.
        OpenVisit.resend(7003) { change(it.replace("2030-03-05T09:00:00", start)) }
        val (shownActivity, shownDetails) = OpenVisit.at(null, "Anna Petrova")
        activity = shownActivity
        details = shownDetails
    }

    /**
     * A sheet that has been created but not yet resumed counts as absent, so a caller waits until
     * it is actually up.
     */
    private fun sheet(tag: String): Fragment? = details.childFragmentManager.findFragmentByTag(tag)?.takeIf { it.isResumed }

    private fun awaitSheet(tag: String): View {
        StartApp.settle(activity) { sheet(tag) != null }
        // The failure lists the child fragments, so a wrong tag or an unexpected sheet shows in
        // the message.
        val sheet = sheet(tag) as? DialogFragment ?: throw AssertionError("no $tag: " + details.childFragmentManager.fragments)
        // A dialog sheet's views live in its dialog's window; requireView is the fallback when
        // there is no shown dialog.
        return sheet.dialog?.window?.decorView ?: sheet.requireView()
    }

    private fun tapIn(tag: String, id: Int) {
        val button = awaitSheet(tag).findViewById<View>(id)
        // The sheet is shown to the user (in its dialog window), not only created.
        assertTrue(activity.resources.getResourceEntryName(id) + " not shown", button.isShown)
        button.performClick()
        StartApp.settle(activity)
    }

    private fun arrivalSent(calls: List<RecordedRequest>): String {
        // Exactly one PUT is required among the requests made since the last clearing, so a
        // repeated or missing arrival fails here; the status is then read from the sent JSON.
        assertEquals(1, calls.count { it.method == "PUT" && it.path == "/schedule/appointments/7003/arrival" })
        return JsonParser.parseString(StartApp.sentBody("schedule/appointments/7003/arrival")).asJsonObject["arrivalStatus"].asString
    }

    @Test
    fun onMyWayAndOnTimeIsSentAndConfirmedWithTheCabinet() {
        // Five minutes ahead falls inside the window that opens 15 minutes before the start, so
        // the check-in sheet opens by itself with the visit.
        openVisit(5)
        tapIn("CheckInBottomSheetFragment_TAG", R.id.checkInOnMyWayButton)
        // Clears the requests made up to the first answer, so arrivalSent sees only those from the
        // second tap.
        StartApp.backendCalls()
        tapIn("CheckInOnMyWayBottomSheetFragment_TAG", R.id.onMyWayWillBeOnTimeButton)
        val confirmation = awaitSheet("CheckInWillBeOnTimeBottomSheetFragment_TAG")
        // Read after the confirmation sheet is up, so the PUT has already been made by then.
        assertEquals("WILL_BE_ON_TIME", arrivalSent(StartApp.backendCalls()))
        assertEquals("105", confirmation.findViewById<TextView>(R.id.willBeOnTimeCabinetNumberTextView).text.toString())
    }

    @Test
    fun onMyWayAndLateIsSentAndConfirmed() {
        openVisit(5)
        tapIn("CheckInBottomSheetFragment_TAG", R.id.checkInOnMyWayButton)
        StartApp.backendCalls()
        tapIn("CheckInOnMyWayBottomSheetFragment_TAG", R.id.onMyWayWillBeLateButton)
        awaitSheet("CheckInWillBeLateBottomSheetFragment_TAG")
        assertEquals("BE_LATE", arrivalSent(StartApp.backendCalls()))
    }

    @Test
    fun notComingOffersTheCancel() {
        openVisit(5)
        tapIn("CheckInBottomSheetFragment_TAG", R.id.checkInNotComingButton)
        StartApp.backendCalls()
        tapIn("CheckInMoveOrCancelDialogFragment_TAG", R.id.cancelAppointmentButton)
        val calls = ArrayList<RecordedRequest>()
        // Waits for any POST; the next check pins it to the booking queue's path.
        StartApp.settle(activity) { calls.addAll(StartApp.backendCalls()); calls.any { it.method == "POST" } }
        assertTrue(calls.toString(), calls.any { it.method == "POST" && it.path == "/online-appointments/queues/appointments" })
        assertEquals(7003L, JsonParser.parseString(StartApp.sentBody("online-appointments/queues/appointments")).asJsonObject["appointmentId"].asLong)
    }

    @Test
    fun beforeCheckInOpensTheCabinetButtonTellsHowItWorks() {
        // Sixty minutes ahead is before the 15-minute window opens, so no sheet opens by itself
        // and the cabinet button opens the explanation sheet instead.
        openVisit(60)
        StartApp.settle(activity) { activity.findViewById<View>(R.id.cabinetButton)?.isShown == true }
        activity.findViewById<View>(R.id.cabinetButton).performClick()
        awaitSheet("CheckInHowCheckBottomSheetFragment_TAG")
    }

    @Test
    fun afterTheVisitsEndTheLateSheetIsShown() {
        // Forty minutes ago means the 30-minute visit ended 10 minutes ago, so the late sheet
        // opens by itself.
        openVisit(-40)
        val late = awaitSheet("CheckInLateBottomSheetFragment_TAG")
        val text = late.findViewById<TextView>(R.id.checkInLateTextView).text.toString()
        assertTrue(text, text.contains("Anna Petrova"))
    }

    @Test
    fun aClinicWithoutCheckInShowsItsMessage() {
        // Marks the visit as already arrived and makes check-in unavailable, with one reason for
        // before arrival and one for after; with ARRIVED the message sheet shows the haveCome
        // text.
        openVisit(5) {
            it.replace("\"cabinet\": \"105\",", "\"cabinet\": \"105\", \"arrivalStatus\": \"ARRIVED\",")
                .replace("\"isAvailable\": true", "\"isAvailable\": false, \"unavailabilityReason\": {\"willBeSoon\": \"Come to the desk\", \"haveCome\": \"Ask at the desk\"}")
        }
        StartApp.settle(activity) { activity.findViewById<View>(R.id.cabinetButton)?.isShown == true }
        activity.findViewById<View>(R.id.cabinetButton).performClick()
        val message = awaitSheet("CheckInMessageBottomSheetFragment_TAG")
        assertEquals("Ask at the desk", message.findViewById<TextView>(R.id.checkInMessage).text.toString())
    }
}
