/*
 * Cosmetology version of the service type search screen, filling
 * BaseMedicalServiceTypesSearchFragment's hooks with its own strings, navigation target, view
 * model and DoctorPhotoLoader. The lateinit viewModel and doctorPhotoDelegate must be assigned
 * before the base class reads them, or access throws UninitializedPropertyAccessException.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.search.view

import androidx.navigation.fragment.NavHostFragment
import androidx.lifecycle.LiveData

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.services.common.view.BaseMedicalServiceTypesSearchFragment

import unnamed.BundleFactory
import unnamed.DoctorPhotoLoader
import unnamed.SearchToolbarScreen

class CosmetologyTypesSearchFragment : BaseMedicalServiceTypesSearchFragment<SearchToolbarScreen>() {
    lateinit var doctorPhotoDelegate: DoctorPhotoLoader
    override lateinit var viewModel: SearchToolbarScreen
    /**
     * Resolved on first read, which needs an attached context; query returns this cached hint.
     */
    private val searchHint: String by lazy {
        getString(R.string.choose_cosmetology_search_hint)
    }

    override val dialogTitle: String
        get() = getString(R.string.choose_cosmetology_services)

    override val query: String
        get() = searchHint

    /**
     * The arguments go under "ChooseAppointmentTypeFragment_ARG_KEY"; the destination must read
     * the same key.
     */
    override fun openNextStep(arguments: AppointmentTypeStepArguments) {
        NavHostFragment.findNavController(this).navigate(
            R.id.action_search_cosmetology_to_choose_appointment_type,
            BundleFactory.createBundle("ChooseAppointmentTypeFragment_ARG_KEY" to arguments),
            null,
            null
        )
    }

    override val serviceTypeRouter
        get() = doctorPhotoDelegate

    @Suppress("UNCHECKED_CAST")
    override val searchActive: LiveData<Boolean> get() = viewModel.toolbar as LiveData<Boolean>
}
