/*
 * Opens the full-screen departments map from the appointment detail screen, and only when the view
 * model has a location. The map arguments are built from the clinic location, that location and a
 * one-element list holding the department model, with appointment as the map source and silent
 * location updates. The arguments are then wrapped in a bundle under a fixed key and passed to the
 * navigation action.
 */
package ru.syrivel.lk.appointments.details.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.departments.info.view.createArgumentsForDefaultToolbar
import ru.syrivel.lk.map.argument.DepartmentFullScreenMapLocationObservingMode
import unnamed.openTab as navigate

internal class HandleMapClickAction(
    private val fragment: AppointmentDetailFragment
) : () -> Unit {

    override fun invoke() {
        // Inside with, clinicLocation, departmentModel and departmentsMapArgumentsFactory all
        // resolve against the view model, not the fragment.
        with(fragment.viewModel) {
            // The map is only opened when a location is known
            location?.let { clientLocation ->
                departmentsMapArgumentsFactory.createArgumentsForDefaultToolbar(
                    clinicLocation,
                    clientLocation,
                    listOf(departmentModel),
                    AnalyticsEventsFactory.MapSource.APPOINTMENT,
                    true,
                    DepartmentFullScreenMapLocationObservingMode.UPDATE_SILENTLY
                )

            }?.let { arguments ->
                fragment.findNavController().navigate(
                    R.id.action_appointment_detail_to_departments_fullscreen_map,
                    bundleOf("DepartmentsFullScreenMapFragment_ARG_KEY" to arguments),
                    null,
                    null
                )
            }
        }
    }
}
