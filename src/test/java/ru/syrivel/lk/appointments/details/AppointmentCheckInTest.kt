package ru.syrivel.lk.appointments.details

import android.view.View
import androidx.fragment.app.DialogFragment
import java.text.SimpleDateFormat
import java.util.Date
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
import ru.syrivel.lk.appointments.OpenVisit
import ru.syrivel.lk.switchOnFeatures
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment
import unnamed.CheckInEvent
import unnamed.DialogState
import unnamed.EncryptedStorageFactoryTest

/**
 * Visit 7003 starts in 5 minutes (its stand-in answer is re-sent with that time: check-in opens 15 minutes before the
 * start), has check-in available and no arrival status yet. Its details show the cabinet button; a tap opens the check-in
 * sheet (CheckInBottomSheetFragment), whose "arrived" button sends PUT schedule/appointments/7003/arrival; its answer
 * (the cabinet) is read and shown on the arrived sheet (CheckInArrivedBottomSheetFragment).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    qualifiers = "w411dp-h891dp",
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class AppointmentCheckInTest {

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
    fun theCheckInSheetSendsTheArrival() {
        switchOnFeatures("checkIn")
        val soon = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(Date(System.currentTimeMillis() + 5 * 60_000L))
        OpenVisit.resend(7003) { it.replace("2030-03-05T09:00:00", soon) }
        val (activity, details) = OpenVisit.at(null, "Anna Petrova")
        StartApp.settle(activity) { activity.findViewById<View>(R.id.cabinetButton)?.isShown == true }
        StartApp.backendCalls()
        activity.findViewById<View>(R.id.cabinetButton).performClick()
        StartApp.settle(activity) { details.childFragmentManager.findFragmentByTag("CheckInBottomSheetFragment_TAG") != null }
        val sheet = details.childFragmentManager.findFragmentByTag("CheckInBottomSheetFragment_TAG") as DialogFragment
        sheet.requireView().findViewById<View>(R.id.checkInArrivedButton).performClick()
        StartApp.settle(activity)
        assertEquals(1, StartApp.backendCalls().count { it.method == "PUT" && it.path == "/schedule/appointments/7003/arrival" })
        val body = StartApp.sentBody("schedule/appointments/7003/arrival")
        assertTrue(body, body.contains("\"arrivalStatus\":\"ARRIVED\""))
        // The answer (the cabinet) is read: the check-in state turns to the arrived one.
        val model = AppointmentDetailFragment::class.java.getDeclaredField("viewModel").apply { isAccessible = true }.get(details)
        val state = (model as AppointmentDetailViewModel).checkInState
        assertTrue(state.toString(), ((state as? DialogState.Opened)?.dialog as? CheckInEvent.ScheduledStatus)?.value == "105")
        // and the arrived sheet shows the cabinet.
        StartApp.settle(activity) { details.childFragmentManager.findFragmentByTag("CheckInArrivedBottomSheetFragment_TAG")?.isResumed == true }
        val arrived = details.childFragmentManager.findFragmentByTag("CheckInArrivedBottomSheetFragment_TAG") as DialogFragment
        assertEquals("105", arrived.dialog!!.findViewById<android.widget.TextView>(R.id.arrivedCabinetNumberTextView).text.toString())
    }
}
