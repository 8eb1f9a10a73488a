/*
 * Sets up the base medical service type search screen for diagnostics. It takes the dialog title
 * and search hint from resources, gets its ToolbarScreen view model and photo loader by injection,
 * and navigates to the appointment type step with the chosen arguments under a fixed bundle key.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.search.view

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.findNavController

import javax.inject.Inject

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.services.common.view.BaseMedicalServiceTypesSearchFragment

import unnamed.DoctorPhotoLoader
import unnamed.ToolbarScreen

class DiagnosticsTypesSearchFragment :BaseMedicalServiceTypesSearchFragment<ToolbarScreen>(){
    /**
     * Resolved lazily on first read, because getString needs the fragment to be attached to a
     * context.
     */
    val toolbarSearchHint by lazy {
        getString(R.string.choose_diagnostic_search_hint)
    }

    /**
     * Set by injection before use; viewModel and searchActive throw if read earlier.
     */
    @Inject
    override lateinit var viewModel: ToolbarScreen

    override val dialogTitle: String get() =getString(R.string.choose_diagnostic_services)

    override val query: String get() =toolbarSearchHint

    override fun openNextStep(arguments: AppointmentTypeStepArguments) {
        findNavController().navigate(
            R.id.action_search_diagnostic_to_choose_appointment_type,
            bundleOf("ChooseAppointmentTypeFragment_ARG_KEY" to arguments)
        )
    }

    @Inject
    lateinit var doctorPhotoDelegate:DoctorPhotoLoader
    /**
     * Passes the injected photo loader to the base class; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    override val serviceTypeRouter: DoctorPhotoLoader get() =doctorPhotoDelegate

    @Suppress("UNCHECKED_CAST")
    override val searchActive: LiveData<Boolean> get() =viewModel.toolbar as LiveData<Boolean>
}
