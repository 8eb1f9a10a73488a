/*
 * Shows the details of a successfully made appointment as a list. On view creation it adds a back
 * button to the toolbar, attaches a lazily created adapter and fills it with cells from the
 * injected builder. Adapter callbacks either open a URL or set an analytics listener and navigate
 * to department info.
 */
package ru.syrivel.lk.appointments.make.success.details.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import renrerel.kotlin.fragment.openUrl
import renrerel.kotlin.fragment.setupToolbar
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.success.details.view.adapter.SuccessAppointmentDetailsCellsBuilder
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments
import unnamed.DoctorPhotoLoader
import unnamed.InsurerDepartment
import unnamed.PushAnalyticsTracker
import unnamed.SuccessAppointmentDetailsAdapter
import unnamed.showBackButton as setNavigationVisible

class SuccessAppointmentDetailsFragment : BaseFragment() {

    override val layoutResId: Int = R.layout.fragment_success_appointment_details

    @Inject
    lateinit var cellsBuilder: SuccessAppointmentDetailsCellsBuilder

    @Inject
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    @Inject lateinit var analytics: PushAnalyticsTracker

    /**
     * Created on first use in onViewCreated, so doctorPhotoDelegate must already be injected by
     * then; the two function references send cell clicks back into this fragment.
     */
    private val listAdapter by lazy {
        SuccessAppointmentDetailsAdapter(::onActionClick, ::toClinicDetails, doctorPhotoDelegate)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(
                toolbar = requireView().findViewById(R.id.successAppointmentDetailsToolbar)
        ) {
            setNavigationVisible(true)
        }

        requireView().findViewById<RecyclerView>(R.id.successAppointmentDetailsRecyclerView).apply {
            adapter = listAdapter
        }

        // Cells are set after the adapter is attached, and each view creation builds the list
        // again from cellsBuilder.
        listAdapter.setCells(cellsBuilder.buildCells())
    }

    /**
     * Called by the adapter with a department id and its insurer departments. It sets the
     * department-screen listener, then navigates with SUCCESS_APPOINTMENT as the source, passing
     * the arguments under "DepartmentInfoFragment_ARG_KEY".
     */
    private fun toClinicDetails(departmentId: Long, insurerDepartments: List<InsurerDepartment>) {
        analytics.sessionService.setListener(AnalyticsEventsFactory.appointmentDepartmentScreen)

        val args = DepartmentInfoArguments(departmentId, AnalyticsEventsFactory.DepartmentSource.SUCCESS_APPOINTMENT, insurerDepartments)
        findNavController().navigate(
                R.id.action_success_appointment_to_department_info,
                bundleOf("DepartmentInfoFragment_ARG_KEY" to args)
        )
    }

    private fun onActionClick(action: SuccessAppointmentDetailsClickAction) {
        // Message2 is the only action handled here, and its URL is opened with the openUrl
        // fragment extension.
        when (action) {
            is SuccessAppointmentDetailsClickAction.Message2 -> openUrl(action.url)
        }
    }
}
