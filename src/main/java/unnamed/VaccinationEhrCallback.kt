/*
 * Observes EHR LiveData once. When a non-null EHR arrives, it builds appointment destinations for
 * that patient from the vaccination booking and hands them to the fragment's navigation host. It
 * then removes itself, so only the first value delivered is handled, null or not.
 */
package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment
import androidx.lifecycle.Observer
import unnamed.FragmentUtils2.Companion.toAppointmentPatientData
import unnamed.NavigationIntents as MainIntents

internal class VaccinationEhrCallback(
    private val data: LiveData<EhrModel>,
    private val fragment: VaccinationScreenFragment,
    private val doctorSlot: VaccinationData.Booking,
) : Observer<EhrModel> {

    override fun onChanged(ehr: EhrModel?) {
        if (ehr != null) {
            // The builder comes from the fragment's state holder and is tagged with the NEW
            // confirmation source.
            val appointmentIntentDataList: List<DestinationData> = fragment.stateHolder.get()
                .create(AnalyticsEventsFactory.SuccessfulConfirmationSource.NEW)
                .run {
                    setPatient(ehr.toAppointmentPatientData())
                    subtypeLabel = doctorSlot.appointmentType
                    // The booking's appointment type is set only as the label, and subtype is
                    // cleared.
                    subtype = null
                    // Doctor data carries only the speciality, and its second field is null.
                    doctor = AppointmentDoctorData(doctorSlot.speciality, null)
                    setCategoryType(doctorSlot.mode)
                    build()
                }

            // If no nav host provider is found, navigation is skipped, but the observer is still
            // removed below.
            ViewUtils
                .findNavHostProvider(fragment)
                ?.handleIntentData(
                    MainIntents.makeAppointmentIntent(appointmentIntentDataList)
                )
        }

        data.removeObserver(this)
    }
}
