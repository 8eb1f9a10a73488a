/*
 * Signs in, offers the clinic visit and a covid vaccination mode, picks the patient and the
 * vaccination category, and waits for ChooseCovidVaccinationFragment with a service shown. After
 * checking that the services were requested with the vaccination mode, it taps one service and
 * reads the appointment type step's parceled arguments under their key.
 */
package ru.syrivel.lk.appointments.make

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
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.covid.vaccination.choose.view.ChooseCovidVaccinationFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * With a covid vaccination booking mode offered, the category step opens the vaccination choice (ChooseCovidVaccinationFragment),
 * which lists the services of that mode (schedule/specialities?mode=COVID_VACCINATION); a service opens the appointment type step.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class BookingCovidVaccinationTest {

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
    fun aVaccinationOpensTheTypeStep() {
        BookingSteps.offerModes("OFFLINE" to "Visit to the clinic", "COVID_VACCINATION" to "Coronavirus vaccination")
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        // Read and dropped, so the read below holds only the requests from the category tap
        // onward.
        StartApp.backendCalls()
        BookingSteps.tap(activity, "Coronavirus vaccination")
        // SignedIn.shown gives the class on top; the text check waits until the services have
        // loaded.
        StartApp.settle(activity) { SignedIn.shown(activity) == ChooseCovidVaccinationFragment::class.java && BookingSteps.shownText(activity, "Therapist") != null }
        assertEquals(StartApp.shownScreen(activity).toString(), ChooseCovidVaccinationFragment::class.java, SignedIn.shown(activity))
        val calls = StartApp.backendCalls().map { it.path!! }
        assertTrue(calls.toString(), calls.any { it.startsWith("/schedule/specialities?") && it.contains("mode=COVID_VACCINATION") })

        // Tapping the service must leave the choice for the type step, which is found by simple
        // name because its class is not imported.
        BookingSteps.tap(activity, "Therapist")
        StartApp.settle(activity) { SignedIn.shown(activity).simpleName == "ChooseAppointmentTypeFragment" }
        assertEquals(StartApp.shownScreen(activity).toString(), "ChooseAppointmentTypeFragment", SignedIn.shown(activity).simpleName)
        // The arguments are read back from the fragment's bundle under the key the type step uses.
        val typeArgs = StartApp.shownFragments(activity).last().requireArguments()
            .getParcelable<AppointmentTypeStepArguments>("ChooseAppointmentTypeFragment_ARG_KEY")!!
        // The service name goes into the doctor data, and the mode stays COVID_VACCINATION across
        // the step.
        assertEquals(AppointmentDoctorData("Therapist", null), typeArgs.doctorData)
        assertEquals(AppointmentCategoryTypeModel.COVID_VACCINATION, typeArgs.mode)
    }
}
