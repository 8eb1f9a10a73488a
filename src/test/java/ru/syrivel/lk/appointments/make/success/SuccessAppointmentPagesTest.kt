package ru.syrivel.lk.appointments.make.success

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
import ru.syrivel.lk.ShownViews
import ru.syrivel.lk.StartApp
import ru.syrivel.lk.appointments.make.BookingSteps
import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment
import ru.syrivel.lk.appointments.make.success.details.view.SuccessAppointmentDetailsFragment
import ru.syrivel.lk.appointments.make.success.preparation.view.SuccessAppointmentPreparationFragment
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment
import ru.syrivel.lk.tests.SignedIn
import unnamed.EncryptedStorageFactoryTest

/**
 * After a booking (therapist Anna Petrova, tomorrow 09:30, whose schedule info carries a preparation, plain and
 * as HTML, the service's information, its contraindications and an insurance text, which the confirmation's insurance
 * payer dialog shows) the success screen offers the visit's details page (SuccessAppointmentDetailsFragment: the visit's
 * doctor, service and price) and its preparation page (SuccessAppointmentPreparationFragment: the preparation, its HTML form
 * winning, the service's information and the contraindications).
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    shadows = [EncryptedStorageFactoryTest.ShadowSqlCipherDatabase::class, EncryptedStorageFactoryTest.ShadowSqlCipherSupportFactory::class],
    instrumentedPackages = ["net.sqlcipher.database"]
)
class SuccessAppointmentPagesTest {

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
    fun theSuccessScreenOpensTheVisitsDetailsAndPreparation() {
        BookingSteps.freeDaysNearNow()
        StartApp.resend("schedule/31010/info") {
            it.replace("\"serviceName\":", "\"preparation\": \"Come early\", \"preparationHtml\": \"<p>Come without breakfast</p>\", " +
                "\"contraindications\": \"Not during a fever\", \"serviceInformation\": \"A talk and an examination\", " +
                "\"howItWorks\": \"The doctor calls you in\", \"insuranceAdditionalInfo\": \"Your policy covers it\", \"serviceName\":")
        }
        val activity = SignedIn.openTab(R.id.home_tab_appointment_item)
        BookingSteps.tap(activity, "39 years")
        BookingSteps.tap(activity, "Online consultation")
        BookingSteps.tap(activity, "Anna Petrova")
        BookingSteps.tap(activity, "Therapist consultation")
        BookingSteps.tap(activity, "Anna Petrova")
        BookingSteps.tap(activity, "09:30")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is ConfirmAppointmentFragment &&
            ShownViews.find(activity.window.decorView, "Clinic on Garden Street") != null }
        // The insurance payer is explained with the visit's insurance text.
        activity.findViewById<View>(R.id.appointmentPayerInsuranceCompanyRadioButton).performClick()
        val insurance = { StartApp.shownFragments(activity).last().childFragmentManager
            .findFragmentByTag("ConfirmAppointmentInsuranceFragment_TAG") as androidx.fragment.app.DialogFragment? }
        StartApp.settle(activity) { insurance()?.dialog?.isShowing == true }
        assertEquals("Your policy covers it", insurance()!!.dialog!!.findViewById<android.widget.TextView>(R.id.insurancePayBodyTextView).text.toString())
        insurance()!!.dialog!!.findViewById<View>(R.id.insurancePayOkButton).performClick()
        StartApp.settle(activity) { insurance() == null }
        activity.findViewById<View>(R.id.appointmentPayerClientRadioButton).performClick()
        activity.findViewById<View>(R.id.confirmButton).performClick()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }

        BookingSteps.tap(activity, "Подробнее о записи")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentDetailsFragment }
        val details = StartApp.shownScreen(activity)
        assertTrue(details.toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentDetailsFragment)
        assertTrue(details.second.toString(), details.second.containsAll(listOf("Anna Petrova", "Therapist consultation", "2500 RUB")))

        // Back to the success screen through the tab's own navigation: the system back (and the toolbar's up, which calls it)
        // doesn't reach a tab's graph, since no tab host is the primary navigation fragment (left as found, see the report).
        androidx.navigation.fragment.NavHostFragment.findNavController(StartApp.shownFragments(activity).last()).navigateUp()
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentFragment }
        BookingSteps.tap(activity, "Как подготовиться")
        StartApp.settle(activity) { StartApp.shownFragments(activity).last() is SuccessAppointmentPreparationFragment }
        val preparation = StartApp.shownScreen(activity)
        assertTrue(preparation.toString(), StartApp.shownFragments(activity).last() is SuccessAppointmentPreparationFragment)
        assertTrue(preparation.second.toString(), preparation.second.any { it.contains("Come without breakfast") })
        // The service's information and its contraindications, each under its own heading.
        val texts = preparation.second
        fun under(heading: Int) = texts.getOrNull(texts.indexOf(activity.getString(heading)) + 1)
        assertEquals(texts.toString(), "A talk and an examination", under(R.string.success_appointment_preparation_service_block))
        assertEquals(texts.toString(), "Not during a fever", under(R.string.success_appointment_preparation_contraindications_block))
    }
}
