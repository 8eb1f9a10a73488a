package ru.syrivel.lk.appointments.make.confirm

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
import ru.syrivel.lk.appointments.make.BookingSteps
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * On the schedule, a slot of another doctor than the first (the cardiologist Boris Ivanov's 10:00, schedule 31020) opens the
 * confirmation with that slot's info (schedule/31020/info): its doctor, clinic and price.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class ConfirmAnotherSlotTest {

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
    fun anotherDoctorsSlotShowsThatDoctorOnTheConfirmation() {
        BookingSteps.freeDaysNearNow()
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        // The schedule shows each doctor's card with the slots of the first free day; below Anna Petrova's, Boris Ivanov's 10:00.
        listOf("39 years", "Online consultation", "Cardiologist", "Cardiologist consultation", "10:00").forEach { BookingSteps.tap(activity, it) }
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ConfirmAppointmentFragment && BookingSteps.shownText(activity, "3200 RUB") != null }
        val shown = StartApp.shownScreen(activity).second
        assertTrue(shown.toString(), shown.containsAll(listOf("Boris Ivanov", "Clinic on Garden Street", "3200 RUB")) && "Anna Petrova" !in shown)
        assertTrue(StartApp.backendCalls().any { it.method == "GET" && it.path!!.startsWith("/schedule/31020/info?") })
    }
}
