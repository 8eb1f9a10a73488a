package ru.syrivel.lk.appointments.make

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.ZoneId
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.avapeter.selfservice.R
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.initWorkManager
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import ru.syrivel.lk.appointments.make.time.view.TimeChooseFragment
import ru.syrivel.lk.auth.login.guest.view.GuestLoginFragment
import ru.syrivel.lk.dashboard.view.DashboardFragment
import ru.syrivel.lk.main.view.MainActivity
import unnamed.EncryptedStorageFactoryTest

/**
 * The schedule and the time step show the days from today to six months on. The stand-in's free days (2030-03-04/05) are
 * re-sent as tomorrow and the day after (schedule/availableDates, schedule/), so the booking chain (patient, online consultation,
 * doctor, appointment type) reaches the schedule with slots; the doctor's card opens the time step (TimeChooseFragment), which
 * shows the doctor's slots of the first free day; a slot opens the confirmation with that slot, which shows the visit and
 * books it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingTimeStepTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startBackend() = StartApp.startBackend()

        @AfterClass
        @JvmStatic
        fun stopBackend() = StartApp.stopBackend()
    }

    private val tomorrow = LocalDate.now().plusDays(1)

    /** Re-sends the stand-in's answer of [path] with its two free days moved to tomorrow and the day after. */
    private fun resendNearNow(path: String) {
        val body = File("stubs/backend-data/$path/GET.json").readText()
            .replace("2030-03-04", tomorrow.toString()).replace("2030-03-05", tomorrow.plusDays(1).toString())
        val post = URL(System.getProperty("lk.api.endpoint") + path).openConnection() as HttpURLConnection
        post.requestMethod = "POST"; post.doOutput = true; post.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, post.responseCode)
    }

    private fun find(view: View, text: String): View? = if (view.isShown && view is TextView && view.text.toString() == text) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), text) } }

    /** Waits for [text] on the screen (scrolling the lists as a user does) and taps the clickable view that holds it. */
    private fun tap(activity: FragmentActivity, text: String) {
        fun lists(view: View): List<RecyclerView> = if (view is RecyclerView && view.isShown) listOf(view)
            else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { lists(group.getChildAt(it)) } }.orEmpty()
        StartApp.settle(activity) { find(activity.window.decorView, text) != null }
        for (i in 0 until 10) {
            if (find(activity.window.decorView, text) != null) break
            lists(activity.window.decorView).forEach { it.scrollBy(0, it.height / 2) }
            StartApp.settle(activity)
        }
        var view = find(activity.window.decorView, text) ?: throw AssertionError("no '$text' in " + StartApp.shownScreen(activity))
        while (!view.isClickable && view.parent !is RecyclerView) view = view.parent as View
        fun clickable(v: View): View? = if (v.isClickable) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { clickable(g.getChildAt(it)) } }
        (clickable(view) ?: throw AssertionError("'$text' is on no clickable view")).performClick()
        StartApp.settle(activity)
    }

    @Test
    fun theDoctorCardOpensTheTimeStepWhoseSlotIsBookedOnTheConfirmation() {
        resendNearNow("schedule/availableDates")
        resendNearNow("schedule")
        initWorkManager()
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is GuestLoginFragment }
        val login = (StartApp.shownFragments(activity).last() as GuestLoginFragment).viewModel
        login.loginField.set("patient@example.org")
        login.passwordField.set("Patient-2030")
        login.attemptLogin()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is DashboardFragment } }

        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView).selectedItemId = R.id.home_tab_appointment_item
        tap(activity, "39 years")
        tap(activity, "Online consultation")
        tap(activity, "Anna Petrova")
        tap(activity, "Therapist consultation")
        // The schedule loads the first free day's slots and, with them, the extended search (other doctors and clinics); the chosen
        // doctor's card stays once both have come.
        val calls = ArrayList<RecordedRequest>()
        StartApp.settle(activity) {
            calls += StartApp.backendCalls()
            StartApp.shownFragments(activity).last() is ScheduleFragment && calls.any { it.path!!.startsWith("/schedule/extended?") }
        }
        StartApp.settle(activity)
        assertTrue(StartApp.shownScreen(activity).toString(), find(activity.window.decorView, "Anna Petrova") != null)

        tap(activity, "Anna Petrova")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is TimeChooseFragment && find(activity.window.decorView, "09:30") != null }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == TimeChooseFragment::class.java.name)
        // The doctor's slots of the first free day (tomorrow), asked for that doctor, type and day.
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("09:00", "09:30", "11:00", "2500 RUB")))
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/?date=$tomorrow&") && it.path!!.contains("doctorId=101") &&
            it.path!!.contains("appointmentType=201") })

        tap(activity, "09:30")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ConfirmAppointmentFragment }
        val confirm = StartApp.shownFragments(activity).last() as ConfirmAppointmentFragment
        // The confirmation gets the slot's schedule, appointment type and start.
        val slot = confirm.confirmArguments.scheduleData
        assertEquals(listOf(31010L, 201L, tomorrow.atTime(9, 30).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()),
            listOf(slot.id, slot.doctorId, slot.slotId))
        // The confirmation loads that schedule's info (schedule/31010/info) and shows the visit: doctor, clinic, price.
        StartApp.settle(activity) { find(activity.window.decorView, "Clinic on Garden Street") != null }
        val shown = StartApp.shownScreen(activity).second
        assertTrue(shown.toString(), shown.containsAll(listOf("Anna Petrova", "Clinic on Garden Street", "2500 RUB")))
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/schedule/31010/info?") })

        // The patient pays; confirming queues the booking, whose queue entry (online-appointments/queues/appointments/<uuid>)
        // answers with the booked visit, and the success screen follows.
        activity.findViewById<View>(R.id.appointmentPayerClientRadioButton).performClick()
        activity.findViewById<View>(R.id.confirmButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }
        assertTrue(StartApp.shownScreen(activity).toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentFragment)
        val body = StartApp.sentBody("online-appointments/queues/appointments")
        listOf("\"ehrId\":5001", "\"doctorId\":101", "\"doctorName\":\"Anna Petrova\"", "\"payer\":\"CLIENT\"", "\"audience\":\"MOBILE_LK\"")
            .forEach { assertTrue(body, body.contains(it)) }
    }
}
