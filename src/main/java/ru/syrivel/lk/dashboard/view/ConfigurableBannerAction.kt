package ru.syrivel.lk.dashboard.view

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData
import unnamed.ResultSupplier

/**
 * The patient data a configurable banner's appointment flow opens with (FullScreenStoriesNavigator.navigate): the view
 * model's patientData, read on each call; null until loaded, and then the navigator opens nothing.
 */
internal class ConfigurableBannerAction(private val fragment: DashboardFragment) : ResultSupplier<AppointmentPatientData?> {
    override fun currentValue(): AppointmentPatientData? = fragment.viewModel.patientData
}
