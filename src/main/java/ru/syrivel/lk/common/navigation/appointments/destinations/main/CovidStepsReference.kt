/*
 * Builds the ordered navigation destinations for a Covid appointment from the patient data. The
 * choose screen's mode picks either the Covid test screen or the Covid vaccination screen. Each
 * gets arguments built for the patient under its own bundle key, and any other mode goes to
 * throwIllegalMode. If the screen has a doctor with a non-blank speciality, the host's appointment
 * type, clinic, schedule and time destinations come before the service step. Otherwise the service
 * step alone is returned.
 */
package ru.syrivel.lk.common.navigation.appointments.destinations.main

import androidx.core.os.bundleOf
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import unnamed.ChooseCovidServiceScreen

internal class CovidStepsReference(
  private val chooseScreen: ChooseCovidServiceScreen
) : (AppointmentPatientData) -> List<DestinationData> {

  override fun invoke(patient: AppointmentPatientData): List<DestinationData> {
    val chooseType = chooseScreen.mode

    val serviceDestination: DestinationData = when (chooseType) {
      AppointmentCategoryTypeModel.COVID_TEST -> {
        val args = chooseScreen.buildArguments(patient)

        // Example: with mode COVID_TEST and no doctor, the result is this one destination.
        DestinationData(R.id.chooseCovidAnalysisFragment, bundleOf("ChooseCovidAnalysisFragment_ARG_KEY" to args))
      }
      AppointmentCategoryTypeModel.COVID_VACCINATION -> {
        val args = chooseScreen.buildArguments(patient)

        DestinationData(R.id.chooseCovidVaccinationFragment, bundleOf("ChooseCovidVaccinationFragment_ARG_KEY" to args))
      }
      else -> {
        // Any appointment type other than the two Covid choose types is passed to
        // throwIllegalMode.
        chooseScreen.throwIllegalMode(chooseType)
      }
    }

    // With a known doctor the appointment type, clinic and time steps come before the service step
    return chooseScreen.doctor
      ?.takeIf { !it.selectedDoctorSpeciality.isBlank() }
      ?.let { doctor ->
        chooseScreen.host.appointmentTypeDestinations(chooseType, patient, doctor) { appointmentType ->
          chooseScreen.host.clinicDestinations(chooseType, patient, doctor, appointmentType) { clinic ->
            chooseScreen.host.scheduleDestinations(chooseType, patient, doctor, appointmentType, clinic) {
              // The nested lambdas pass each chosen appointment type and clinic on to the later
              // steps.
              chooseScreen.host.timeDestinations(chooseType, patient, doctor, appointmentType, clinic)
            }
          }
        } + listOf(serviceDestination)
      } ?: listOf(serviceDestination)
  }

}
