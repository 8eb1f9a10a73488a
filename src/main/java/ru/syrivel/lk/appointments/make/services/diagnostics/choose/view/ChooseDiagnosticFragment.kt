/*
 * Shows the diagnostic services as one step of booking an appointment, giving the base class its
 * layout, list, image loader and resources. User actions are routed to the navigation graph.
 * Banner clicks and closes go through the injected navigator and record an analytics event through
 * the view model's event tracker. onCreate sets this fragment as the navigator's owner before any
 * banner click uses it. Search opens a search fragment, and on a back-stack change this fragment
 * becomes that fragment's target.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.choose.view

import androidx.navigation.fragment.NavHostFragment
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_choose_diagnostics.diagnosticsRecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.services.common.view.BaseChooseMedicalServiceFragment
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.model.ChooseDiagnosticViewModel
import ru.syrivel.lk.appointments.make.services.diagnostics.search.view.DiagnosticsTypesSearchFragment
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.glide.GlideUrlBuilder
import javax.inject.Provider
import unnamed.BundleFactory
import unnamed.FullScreenStoriesNavigator
import unnamed.doOnBackStackChanged
import unnamed.NavigationTarget
import unnamed.ResourceProvider

class ChooseDiagnosticFragment : BaseChooseMedicalServiceFragment<ChooseDiagnosticViewModel>() {

    @Inject
    internal lateinit var  configurableBannerController: Provider<FullScreenStoriesNavigator<ChooseDiagnosticFragment>>

    @Inject
    public override lateinit var viewModel: ChooseDiagnosticViewModel

    @Inject
    lateinit var resourcesManager: ResourceProvider

    @Inject
    lateinit var glideUrlBuilder: GlideUrlBuilder

    override val layoutResId: Int = R.layout.fragment_choose_diagnostics

    override fun createAdapterConfig(): ResourceProvider = resourcesManager

    override val recyclerView: RecyclerView
        get() = diagnosticsRecyclerView

    override val imageLoader: GlideUrlBuilder
        get() = this.glideUrlBuilder

    override fun onCloseConfigurableBanner(bannerId: Long, title: String) {
        super.onCloseConfigurableBanner(bannerId, title)
        // Runs after the base class has handled the close, and tags the event with the
        // diagnostic-speciality source.
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.configBannerClosed(title,  AnalyticsEventsFactory.ConfigurableBannersFromSource.DIAGNOSTIC_SPECIALITY))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
       super.onCreate(savedInstanceState)
        // Called after super.onCreate so the owner is set once the fragment has been created.
        configurableBannerController.get().setOwner(this)
    }

    override fun onClickConfigurableBanner(transition: NavigationTarget, title: String, transitionSource: Pair<View, String>) {
        // Patient data is passed as a lambda, so chooseDoctorArguments is read only when the
        // navigator invokes it.
        configurableBannerController.get().navigate(transition, transitionSource) { chooseDoctorArguments.patientData}
        viewModel.eventTracker.setListener(AnalyticsEventsFactory.configBannerDescription(title,  AnalyticsEventsFactory.ConfigurableBannersFromSource.DIAGNOSTIC_SPECIALITY))
    }

    override fun onDestroyView() {
       super.onDestroyView()
    }

    override fun prepareNavigation() {
        NavHostFragment.findNavController(this).navigate(R.id.action_choose_diagnostic_to_first_step, null, null, null)
    }

    override val stepText: String get() {
        // Fills the step string with the current step number and the schedule id.
        return  getString(R.string.make_appointment_step, chooseDoctorArguments.currentStep, chooseDoctorArguments.scheduleId)
    }

    override fun onDestination(data: DestinationData) {
        NavHostFragment.findNavController(this).navigate(data.destinationId, data.destinationArgs, null, null)
    }

    override fun navigateToAppointmentType(arguments: AppointmentTypeStepArguments) {
        // The receiving fragment must read the arguments under this same key string.
        NavHostFragment.findNavController(this).navigate(R.id.action_choose_diagnostic_to_choose_appointment_type,
            BundleFactory.createBundle("ChooseAppointmentTypeFragment_ARG_KEY" to arguments), null, null)
    }

    override fun onSearchClicked() {
        val arguments = chooseDoctorArguments

        // Makes this fragment the target of an already added search fragment
        doOnBackStackChanged {
            // This takes the first DiagnosticsTypesSearchFragment in the fragment manager, with
            // request code 0. If there is no manager or no such fragment, the ?. chain stops and
            // nothing is set.
            fragmentManager?.fragments
                ?.firstOrNull { it is DiagnosticsTypesSearchFragment }
                ?.setTargetFragment(this, 0)
        }

        NavHostFragment.findNavController(this).navigate(R.id.action_choose_diagnostic_to_search_diagnostic,
            BundleFactory.createBundle("DiagnosticsTypesSearchFragment_ARG_KEY" to (arguments)), null, null)
    }
}
