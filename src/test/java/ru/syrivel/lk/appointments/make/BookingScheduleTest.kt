package ru.syrivel.lk.appointments.make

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
}
