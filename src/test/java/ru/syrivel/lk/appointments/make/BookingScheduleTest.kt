package ru.syrivel.lk.appointments.make

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.viewpager.widget.ViewPager
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar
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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.map.argument.DepartmentsFullScreenMapArguments
import ru.syrivel.lk.map.view.DepartmentsFullScreenMapFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the booking tab's steps (patient, online consultation, doctor, appointment type) lead to the schedule
 * (ScheduleFragment), which asks the stand-in for the chosen doctor's schedule. For a visit to the clinic, the doctor's card
 * names the clinic of its slots, and its tap opens the clinics' full-screen map (DepartmentsFullScreenMapFragment) on it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingScheduleTest {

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
    fun bookingStepsOpenTheSchedule() {
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Online consultation")
        BookingSteps.tap(activity, "Anna Petrova")
        BookingSteps.tap(activity, "Therapist consultation")
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is ScheduleFragment } }
        val shown = StartApp.shownFragments(activity)
        assertTrue(shown.toString(), shown.any { it is ScheduleFragment })
        // The schedule asks the stand-in for the chosen doctor's pages of the online type (the stand-in's slots are in 2030,
        // outside the six months the schedule looks ahead, so it shows no day with slots).
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/?") && it.path!!.contains("doctorId=101") && it.path!!.contains("appointmentType=201") })
    }

    @Test
    fun theDoctorsClinicOnTheScheduleOpensTheClinicsMap() {
        BookingSteps.freeDaysNearNow()
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        listOf("39 years", "Visit to the clinic", "Anna Petrova", "Therapist consultation", "Clinic on River Embankment").forEach { BookingSteps.tap(activity, it) }
        activity.findViewById<View>(R.id.chooseClinicsSelectedButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is ScheduleFragment } }
        // The doctor's card names the clinic of its slots (the stand-in's schedule); its tap opens that clinic's map.
        BookingSteps.tap(activity, "Clinic on Garden Street")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is DepartmentsFullScreenMapFragment }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.toString(), screen.first.last() == DepartmentsFullScreenMapFragment::class.java.name)
        assertTrue(screen.toString(), screen.second.contains(activity.getString(R.string.departments_map_toolbar_title)))
        // The map is handed the tapped clinic (catalog/departments) as its one marker.
        val map = StartApp.shownFragments(activity).last().requireArguments()
            .getParcelable<DepartmentsFullScreenMapArguments>("DepartmentsFullScreenMapFragment_ARG_KEY")!!
        assertEquals(listOf("Clinic on Garden Street" to "1 Garden Street"), map.markers.map { it.label to it.address })
    }

    @Test
    fun aTappedDayOfTheWeekStripShowsThatDaysSlots() {
        // Two free days in one week of the strip (its weeks start on the calendar's first day of the week).
        val weekStart = DayOfWeek.of((Calendar.getInstance().firstDayOfWeek + 5) % 7 + 1)
        val first = LocalDate.now().plusDays(if (LocalDate.now().plusDays(2).dayOfWeek == weekStart) 2 else 1)
        val second = first.plusDays(1)
        BookingSteps.freeDaysNearNow { it.replace("2030-03-04", "$first").replace("2030-03-05", "$second") }
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        listOf("39 years", "Online consultation", "Anna Petrova", "Therapist consultation").forEach { BookingSteps.tap(activity, it) }
        // The schedule opens on the first free day; the bonus info sheet over it is closed as a user closes it.
        val calls = ArrayList<RecordedRequest>()
        val bonusInfo = { StartApp.shownFragments(activity).firstOrNull { it is ScheduleFragment }?.childFragmentManager
            ?.findFragmentByTag("ScheduleBonusInfoBottomSheetDialogFragment_TAG") as DialogFragment? }
        StartApp.settle(activity) { calls += StartApp.backendCalls(); bonusInfo()?.view != null && calls.any { it.path!!.startsWith("/schedule/extended?") } }
        ShownViews.tap(activity, bonusInfo()!!.requireView().findViewById<View>(R.id.doneButton))

        // The strip shows the week's seven days side by side; the second free day's tap selects it, clears the first day's slots
        // and asks for its own, which the doctor's card shows.
        val strip = ShownViews.shownView(activity.window.decorView, R.id.weekViewPager) as ViewPager
        val day = { ShownViews.find(strip.findViewWithTag(strip.currentItem), second.dayOfMonth.toString())!!.parent as View }
        calls.clear()
        ShownViews.tap(activity, day())
        StartApp.settle(activity) { calls += StartApp.backendCalls(); BookingSteps.shownText(activity, "09:30") != null }
        assertTrue(day().isSelected)
        assertTrue(calls.map { it.path }.toString(), calls.any { it.path!!.startsWith("/schedule/?date=$second&") && it.path!!.contains("doctorId=101") })
        assertTrue(StartApp.shownScreen(activity).toString(), BookingSteps.shownText(activity, "09:30") != null)
    }
}
