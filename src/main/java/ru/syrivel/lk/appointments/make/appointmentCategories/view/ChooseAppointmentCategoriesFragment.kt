/*
 * Shows a list of appointment categories and sends the user to the next booking screen for the one
 * they pick. The adapter is built in onViewCreated and filled from the view model's categories in
 * onActivityCreated, which the fragment lifecycle runs afterwards, so the adapter exists by the
 * time it is read. A click records an analytics event and then either navigates with arguments
 * copied from this screen's arguments or opens a URL. The online case first runs an authorization
 * check, whose result is stored in authorizationState and handled by the observer in
 * onActivityCreated. When the screen was opened from a banner, isLoading and showLoading redirect
 * to the dashboard.
 */
package ru.syrivel.lk.appointments.make.appointmentCategories.view

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import io.reactivex.functions.Consumer
import io.reactivex.internal.observers.ConsumerSingleObserver

import javax.inject.Inject

import renrerel.kotlin.fragment.arguments
import renrerel.kotlin.fragment.openUrl

import kotlinx.android.synthetic.main.fragment_choose_appointment_categories.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentCategories.model.ChooseAppointmentCategoriesViewModel
import ru.syrivel.lk.appointments.make.appointmentCategories.view.adapter.ChooseAppointmentCategoriesAdapter
import ru.syrivel.lk.appointments.make.appointmentCategories.view.args.ChooseAppointmentCategoriesArguments
import ru.syrivel.lk.appointments.make.covid.common.choose.arguments.CommonChooseCovidServiceArguments
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.CreationVisitTypes
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.AnalyticsEvent
import unnamed.AnalyticsParams
import unnamed.attachToolbar
import ru.syrivel.lk.common.navigation.intent.DestinationData
import unnamed.findNavHostProvider

class ChooseAppointmentCategoriesFragment : BaseFragment() {

    override val layoutResId = R.layout.fragment_choose_appointment_categories

    val categoriesArguments by arguments<ChooseAppointmentCategoriesArguments>()

    @Inject
    lateinit var categoriesViewModel: ChooseAppointmentCategoriesViewModel

    private lateinit var appointmentTypeAdapter: ChooseAppointmentCategoriesAdapter

    /**
     * Copies every field of this screen's arguments and adds the chosen type. categoryId is raised
     * by one, so a screen built with 2 passes 3 on. That same value is the first format argument
     * of the toolbar step label, so the next screen gets one more than this screen shows.
     */
    private fun createDoctorArguments(type: AppointmentCategoryTypeModel): ChooseDoctorArguments {
        return ChooseDoctorArguments(
            categoriesArguments.categoryId + 1,
            categoriesArguments.departmentId,
            categoriesArguments.patientData,
            categoriesArguments.confirmationSource,
            categoriesArguments.analyticsEvent,
            categoriesArguments.successEvent,
            categoriesArguments.movingAppointment,
            categoriesArguments.scheduleDatesRange,
            type,
        )
    }

    /**
     * Builds the same fields as createDoctorArguments, including the incremented categoryId, but
     * passes null just before the type.
     */
    private fun createCovidArguments(type: AppointmentCategoryTypeModel): CommonChooseCovidServiceArguments {
        return CommonChooseCovidServiceArguments(
            categoriesArguments.categoryId + 1,
            categoriesArguments.departmentId,
            categoriesArguments.patientData,
            categoriesArguments.confirmationSource,
            categoriesArguments.analyticsEvent,
            categoriesArguments.successEvent,
            categoriesArguments.movingAppointment,
            categoriesArguments.scheduleDatesRange,
            null,
            type,
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Captures the adapter built in onViewCreated, so every later list update goes to that one
        // instance.
        val adapter = appointmentTypeAdapter
        categoriesViewModel.bookingModesObservable.observe(viewLifecycleOwner, Observer { categories ->
            categories?.let(adapter::setItems)
        })
        categoriesViewModel.authorizationState.state.observe(viewLifecycleOwner, Observer { isAuthorized ->
            if (isAuthorized != null) {
                // The stored result is cleared before it is acted on. Otherwise a repeated
                // delivery of the same value, for example to the observer set up when the view is
                // recreated, would navigate again.
                categoriesViewModel.authorizationState.set(null)
                when (isAuthorized) {
                    // An authorized user goes to doctor selection with the ONLINE type, while any
                    // false result opens the telemed authorization step instead.
                    true -> navigateToDoctor(createDoctorArguments(AppointmentCategoryTypeModel.ONLINE))
                    else -> findNavController().navigate(R.id.action_appointment_categories_type_to_telemed_auth_step)
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter gets the click handler and the view model's reload as its two callbacks.
        appointmentTypeAdapter = ChooseAppointmentCategoriesAdapter(::onAppointmentTypeClicked, categoriesViewModel::reload)

        attachToolbar(toolbar) { val (actionBar, toolbar) = this
            toolbar.setHeaderMaxLines(2)
            toolbar.headerText = getString(R.string.appointment_type_choose_online_or_offline_title)
            // The step label is formatted from categoryId and departmentId in that order.
            toolbar.stepText = (
                getString(
                    R.string.make_appointment_step,
                    categoriesArguments.categoryId,
                    categoriesArguments.departmentId
                )
            )
            toolbar.setExpanded(true, false)
        }

        cardsRecyclerView
            .apply {
                adapter = appointmentTypeAdapter
                layoutManager = LinearLayoutManager(requireContext())
            }
    }

    private fun onAppointmentTypeClicked(category: AppointmentCategoryTypeModel, url: String?) {
        // The when is used as an expression without an else, so adding a category constant will
        // not compile until it is mapped to an analytics type here.
        val appointmentCreatedType = when (category) {
            AppointmentCategoryTypeModel.ONLINE -> CreationVisitTypes.ONLINE
            AppointmentCategoryTypeModel.OFFLINE -> CreationVisitTypes.OFFLINE
            AppointmentCategoryTypeModel.ANALYZES -> CreationVisitTypes.ANALYZES
            AppointmentCategoryTypeModel.COSMETOLOGY -> CreationVisitTypes.COSMETOLOGY
            AppointmentCategoryTypeModel.DIAGNOSTIC -> CreationVisitTypes.DIAGNOSTIC
            AppointmentCategoryTypeModel.COVID_TEST -> CreationVisitTypes.COVID_TEST
            AppointmentCategoryTypeModel.COVID_VACCINATION -> CreationVisitTypes.COVID_VACCINATION
        }
        categoriesViewModel.eventTracker.track(
            AnalyticsEvent(
                "Create Appointment Visit Types Step",
                AnalyticsParams.of("Type", appointmentCreatedType.paramValue)
            )
        )
        when (category) {
            AppointmentCategoryTypeModel.ONLINE -> {
                // Online appointments require telemed authorization; the result arrives via authorizationState
                val viewModel = categoriesViewModel
                // The check runs on the io scheduler and delivers on the ui scheduler, so the
                // consumer writes authorizationState from the ui scheduler.
                val authorization = viewModel.isUserAuthorizedUseCase.execute()
                    .subscribeOn(viewModel.schedulers.io())
                    .observeOn(viewModel.schedulers.ui())
                // On error the stack trace is printed and authorizationState is left untouched, so
                // no navigation follows.
                val observer = ConsumerSingleObserver<Boolean>(
                    Consumer { isAuthorized -> viewModel.authorizationState.value = isAuthorized },
                    Consumer { error -> error.printStackTrace() }
                )
                authorization.subscribe(observer)
                // The observer is handed to the view model's untilCleared after subscribing.
                viewModel.untilCleared(observer)
            }
            AppointmentCategoryTypeModel.OFFLINE -> navigateToDoctor(createDoctorArguments(category))
            // A null URL is passed on as an empty string.
            AppointmentCategoryTypeModel.ANALYZES -> openUrl(url.orEmpty())
            AppointmentCategoryTypeModel.COSMETOLOGY -> {
                val args = createDoctorArguments(category)
                // Cosmetology, diagnostic and the two COVID categories each navigate by
                // destination id, with their arguments stored under a key named after the target
                // fragment.
                findNavController().navigate(
                    R.id.chooseCosmetologyFragment,
                    bundleOf("ChooseCosmetologyFragment_ARG_KEY" to args)
                )
            }
            AppointmentCategoryTypeModel.DIAGNOSTIC -> {
                val args = createDoctorArguments(category)
                findNavController().navigate(
                    R.id.chooseDiagnosticFragment,
                    bundleOf("ChooseDiagnosticFragment_ARG_KEY" to args)
                )
            }
            AppointmentCategoryTypeModel.COVID_TEST -> {
                val args = createCovidArguments(category)
                findNavController().navigate(
                    R.id.chooseCovidAnalysisFragment,
                    bundleOf("ChooseCovidAnalysisFragment_ARG_KEY" to args)
                )
            }
            AppointmentCategoryTypeModel.COVID_VACCINATION -> {
                val args = createCovidArguments(category)
                findNavController().navigate(
                    R.id.chooseCovidVaccinationFragment,
                    bundleOf("ChooseCovidVaccinationFragment_ARG_KEY" to args)
                )
            }
            else -> throw IllegalStateException("Unexpected appointment category type: $category")
        }
    }

    // When opened from a banner, leaving this screen goes back to the dashboard
    override fun isLoading(): Boolean {
        // Only the BANNER source triggers the redirect and returns true. Every other source,
        // including null, returns false and changes nothing.
        return when (categoriesArguments.confirmationSource) {
            SuccessfulConfirmationSource.BANNER -> true.also {
                navigateToDashboard()
            }
            else -> false
        }
    }

    /**
     * This has the same logic as isLoading, so a banner-opened screen redirects to the dashboard
     * from either call.
     */
    override fun showLoading(): Boolean {
        return when (categoriesArguments.confirmationSource) {
            SuccessfulConfirmationSource.BANNER -> true.also {
                navigateToDashboard()
            }
            else -> false
        }
    }

    private fun navigateToDashboard() {
        // The navigation to the first step runs first, and then the host switches to the dashboard
        // tab with the dashboard as its destination. If no nav host provider is found, only the
        // first navigation happens.
        findNavController().navigate(R.id.action_choose_appointment_categories_to_first_step)
        val destinations = listOf(DestinationData(R.id.dashboardFragment, null))
        val tabSwitchData = TabSwitchData(HomeNavigationTab.DASHBOARD.id, false)
        val intentData = BottomNavigationIntentData(tabSwitchData, destinations, true)
        findNavHostProvider(this)?.handleIntentData(intentData)
    }

    /**
     * Shared by the online and offline paths, and it always uses the doctor action with the doctor
     * fragment's argument key.
     */
    private fun navigateToDoctor(arguments: ChooseDoctorArguments) {
        findNavController().navigate(
            R.id.action_appointment_categories_type_to_doctor,
            bundleOf("ChooseDoctorFragment_ARG_KEY" to arguments)
        )
    }
}
