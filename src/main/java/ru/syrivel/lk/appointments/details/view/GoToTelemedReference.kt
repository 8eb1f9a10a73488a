/*
 * Opens the telemed communication-type screen for the current appointment and records an analytics
 * event. Given a telemed link, it reads doctor, patient and appointment details from the
 * fragment's view model and packs them into CommunicationTypeChooseArguments. It then navigates
 * with those arguments and logs a resume or a connect event, depending on whether the session for
 * that link is already resumed. Nothing happens when the view model has no doctor info.
 */
package ru.syrivel.lk.appointments.details.view

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.telemed.communicationType.view.CommunicationTypeChooseArguments

import unnamed.RateTrigger
import unnamed.bundleOf
import unnamed.findNavController
import unnamed.openTab as navigate
import unnamed.track as log

internal class GoToTelemedReference(
    private val appointmentFragment: AppointmentDetailFragment
) : (String) -> Unit {

    override fun invoke(telemedLink: String) {
        appointmentFragment.viewModel.doctorInfo?.let {
            // Specialities are filtered for the current patient, and without patient data an empty
            // list is passed instead.
            val specialities =
                appointmentFragment.viewModel.patientData?.let { patient ->
                    it.specialities.forPatient(patient.patientId)
                } ?: emptyList()

            val doctorName = it.name
            val doctorSpeciality = it.speciality
            val appointmentTime = appointmentFragment.viewModel.appointmentTime
            val appointmentDate = appointmentFragment.viewModel.run {
                // Only the date goes through the view model's formatter, while time, title and
                // type name are passed as held.
                dateFormatter.format(appointmentModel.date)
            }
            val appointmentTitle = appointmentFragment.viewModel.appointmentTitle
            val appointmentType = appointmentFragment.viewModel.appointmentTypeModel.name

            val arguments = CommunicationTypeChooseArguments(
                doctorName,
                doctorSpeciality,
                specialities,
                appointmentTime,
                appointmentDate,
                appointmentTitle,
                appointmentType,
                telemedLink,
            )

            // Navigation is requested before the analytics branch, so the screen opens regardless
            // of which event follows.
            appointmentFragment.findNavController().navigate(
                R.id.action_detail_appointment_to_telemed_room,
                bundleOf("CommunicationTypeChooseFragment_ARG_KEY" to arguments),
                null,
                null
            )
            if (appointmentFragment.viewModel.telemedSessions.isResumed(telemedLink)) {
                appointmentFragment.viewModel.analytics.log(
                    AnalyticsEventsFactory.telemedResume(AnalyticsEventsFactory.TelemedConnectSource.APPOINTMENT)
                )
                with(appointmentFragment.viewModel) {
                    // The stored session count is attached to the rate trigger, which fires only
                    // on the resume path.
                    val count = sessionCounter.storage.getCount()
                    analytics.fireRate(RateTrigger.Event(count, "telemed_consultations_resumed"))
                }
            } else {
                appointmentFragment.viewModel.analytics.log(
                    AnalyticsEventsFactory.telemedConnect(AnalyticsEventsFactory.TelemedConnectSource.APPOINTMENT)
                )
            }
        }
    }
}
