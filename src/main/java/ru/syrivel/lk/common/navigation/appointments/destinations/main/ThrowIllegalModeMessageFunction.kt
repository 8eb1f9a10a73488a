/*
 * Turns an appointment category into its illegal-mode message, which is just the constant's name,
 * such as COVID_TEST.
 */
package ru.syrivel.lk.common.navigation.appointments.destinations.main

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

internal object ThrowIllegalModeMessageFunction : (AppointmentCategoryTypeModel) -> String {
  override fun invoke(chooseType: AppointmentCategoryTypeModel): String = chooseType.name
}
