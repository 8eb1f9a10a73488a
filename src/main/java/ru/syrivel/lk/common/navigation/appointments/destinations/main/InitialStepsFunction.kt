/*
 * Step function for the initial appointment steps. It returns an empty list for any patient, so it
 * adds no destinations.
 */
package ru.syrivel.lk.common.navigation.appointments.destinations.main

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import ru.syrivel.lk.common.navigation.intent.DestinationData

internal object InitialStepsFunction : (AppointmentPatientData) -> List<DestinationData> {
  override fun invoke(patient: AppointmentPatientData): List<DestinationData> {
    return emptyList()
  }
}
