/*
 * Navigates from appointment details to department info, packing the department id, the
 * APPOINTMENT analytics source and the subway list into DepartmentInfoArguments.
 */
package ru.syrivel.lk.appointments.details.view

import androidx.navigation.fragment.NavHostFragment
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import ru.syrivel.lk.domain.departments.model.SubwayModel
import unnamed.BundleFactory
import unnamed.openTab as navigate

class DepartmentClickReference(
    private val fragment: AppointmentDetailFragment
) : (Long, List<SubwayModel>) -> Unit {

    override fun invoke(departmentId: Long, subways: List<SubwayModel>) {
        // The source is fixed to APPOINTMENT, whichever caller triggers this.
        val args = DepartmentInfoArguments(
            departmentId,
            AnalyticsEventsFactory.DepartmentSource.APPOINTMENT,
            subways
        )
        // The arguments travel in a bundle under the literal key DepartmentInfoFragment_ARG_KEY,
        // and the two trailing nulls go to navigate unchanged.
        NavHostFragment.findNavController(fragment).navigate(
            R.id.action_appointment_detail_to_department_info,
            BundleFactory.bundleOf(Pair("DepartmentInfoFragment_ARG_KEY", args)),
            null,
            null
        )
    }

}
