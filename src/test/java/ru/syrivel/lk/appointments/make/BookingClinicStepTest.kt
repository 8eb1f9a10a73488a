package ru.syrivel.lk.appointments.make

import android.view.View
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
import ru.syrivel.lk.appointments.make.clinic.view.ChooseClinicFragment
import ru.syrivel.lk.appointments.make.schedule.view.ScheduleFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * Signed in, the booking tab's offline path (patient, visit to the clinic, doctor, appointment type) opens the clinic step
 * (ChooseClinicFragment), which lists the clinics the stand-in gives for that doctor and type; choosing one opens the schedule
 * (ScheduleFragment) for that clinic.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingClinicStepTest {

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
    fun theOfflinePathOpensTheClinicStep() {
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Visit to the clinic")
        BookingSteps.tap(activity, "Anna Petrova")
        StartApp.backendCalls()
        BookingSteps.tap(activity, "Therapist consultation")
        StartApp.settle(activity) {
            StartApp.shownFragments(activity).last() is ChooseClinicFragment && StartApp.shownScreen(activity).second.contains("Clinic on River Embankment")
        }
        val screen = StartApp.shownScreen(activity)
        assertTrue(screen.first.toString(), screen.first.last() == ChooseClinicFragment::class.java.name)
        // The clinics where the chosen doctor takes the chosen type (schedule/clinics), with their addresses.
        assertTrue(screen.second.toString(), screen.second.containsAll(listOf("Clinic on Garden Street", "1 Garden Street",
            "Clinic on River Embankment", "25 River Embankment")))
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/clinics?") && it.path!!.contains("doctorId=101") &&
            it.path!!.contains("appointmentType=201") && it.path!!.contains("mode=OFFLINE") })

        // Choosing one clinic opens the schedule for that clinic.
        BookingSteps.tap(activity, "Clinic on Garden Street")
        activity.findViewById<View>(R.id.chooseClinicsSelectedButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).any { it is ScheduleFragment } }
        assertTrue(StartApp.shownFragments(activity).toString(), StartApp.shownFragments(activity).any { it is ScheduleFragment })
        assertTrue(StartApp.backendCalls().any { it.path!!.startsWith("/schedule/?") && it.path!!.contains("doctorId=101") &&
            it.path!!.contains("clinicId=11&") })
    }
}
