/*
 * Shows the cosmetology service list as one step of making an appointment, filling the hooks of
 * BaseChooseMedicalServiceFragment with injected parts: the view model, the resource provider used
 * as adapter config, the Glide URL builder and this layout's RecyclerView. Every move to another
 * screen goes through the navigation controller with an action id. The search screen and the
 * appointment-type screen each get their arguments in a bundle under their own key. Banner clicks
 * and closes are handed to the stories navigator and then logged as analytics events tagged with
 * the cosmetology source.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.choose.view

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_choose_cosmetology.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.services.common.model.BaseChooseMedicalServiceViewModel
import ru.syrivel.lk.appointments.make.services.common.view.BaseChooseMedicalServiceFragment
import ru.syrivel.lk.appointments.make.services.cosmetology.choose.model.ChooseCosmetologyViewModel
import ru.syrivel.lk.appointments.make.services.cosmetology.search.view.CosmetologyTypesSearchFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.glide.GlideUrlBuilder
import unnamed.NavigationTarget
import unnamed.FullScreenStoriesNavigator
import unnamed.Provider
import unnamed.ResourceProvider
import unnamed.setAsTargetFragment

class ChooseCosmetologyFragment : BaseChooseMedicalServiceFragment<ChooseCosmetologyViewModel>() {

    @Inject
    public override lateinit var viewModel: ChooseCosmetologyViewModel

    @Inject
    lateinit var resourcesManager: ResourceProvider

    @Inject
    internal lateinit var configurableBannerController: Provider<FullScreenStoriesNavigator<ChooseCosmetologyFragment>>

    @Inject
    lateinit var glideUrlBuilder: GlideUrlBuilder

    /**
     * This layout must contain cosmetologyRecyclerView, because the synthetic import resolves that
     * view when recyclerView is read.
     */
    override val layoutResId = R.layout.fragment_choose_cosmetology

    override val stepText: String
        get() {
            return getString(
                R.string.make_appointment_step,
                chooseDoctorArguments.currentStep,
                chooseDoctorArguments.scheduleId
            )
        }

    /**
     * Gives out the same view model typed as the shared base class, so code that binds it needs no
     * cosmetology-specific type.
     */
    val viewModelToBind: BaseChooseMedicalServiceViewModel
        get() {
            return viewModel
        }

    override val recyclerView: RecyclerView
        get() = cosmetologyRecyclerView

    override fun createAdapterConfig(): ResourceProvider =
        resourcesManager

    override val imageLoader: GlideUrlBuilder get() = glideUrlBuilder

    /**
     * The navigator's owner is set in onCreate, before the user can reach any banner click that
     * calls navigate on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        configurableBannerController.get().setOwner(this)
    }

    override fun onSearchClicked() {
        // The search screen gets the same step arguments this screen was opened with.
        val arguments = chooseDoctorArguments
        // The search screen reports its result back to this fragment
        setAsTargetFragment<CosmetologyTypesSearchFragment>()
        findNavController().navigate(
            R.id.action_choose_cosmetology_to_search_cosmetology,
            bundleOf("CosmetologyTypesSearchFragment_ARG_KEY" to arguments)
        )
    }

    override fun onDestination(destination: DestinationData) {
        findNavController().navigate(destination.destinationId, destination.destinationArgs)
    }

    /**
     * Base-class hook; the step arguments travel under the key
     * "ChooseAppointmentTypeFragment_ARG_KEY".
     */
    override fun navigateToAppointmentType(arguments: AppointmentTypeStepArguments) {
        findNavController().navigate(
            R.id.action_choose_cosmetology_to_choose_appointment_type,
            bundleOf("ChooseAppointmentTypeFragment_ARG_KEY" to arguments)
        )
    }

    override fun onClickConfigurableBanner(transition: NavigationTarget, title: String, transitionSource: Pair<View, String>) {
        // Patient data is passed as a lambda that reads chooseDoctorArguments, not as a value
        // taken in advance.
        configurableBannerController.get().navigate(transition, transitionSource) {
            chooseDoctorArguments.patientData
        }
        // The event is logged after navigation starts and carries the banner title and the
        // COSMETOLOGY_SPECIALITY source.
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.configBannerDescription(title, AnalyticsEventsFactory.ConfigurableBannersFromSource.COSMETOLOGY_SPECIALITY))
    }

    /**
     * Goes straight to the first step by a fixed action and passes no arguments.
     */
    override fun prepareNavigation() {
        findNavController().navigate(R.id.action_choose_cosmetology_to_first_step)
    }

    override fun onCloseConfigurableBanner(bannerId: Long, title: String) {
        // The base class's close handling runs first; this override only adds the analytics event
        // after it.
        super.onCloseConfigurableBanner(bannerId, title)

        viewModel.eventTracker.setListener(AnalyticsEventsFactory.configBannerClosed(title, AnalyticsEventsFactory.ConfigurableBannersFromSource.COSMETOLOGY_SPECIALITY))
    }
}
