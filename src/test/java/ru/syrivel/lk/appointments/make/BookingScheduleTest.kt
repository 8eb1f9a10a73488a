package ru.syrivel.lk.appointments.make

import org.junit.AfterClass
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
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the booking tab's steps (patient, online consultation, doctor, appointment type) lead to the schedule
 * (ScheduleFragment), which asks the stand-in for the chosen doctor's schedule.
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
}
