/*
 * Shows the list of appointment types for one step of the make-appointment flow and routes the
 * user onward from it. Step arguments, read lazily from the fragment bundle, drive the toolbar
 * title and step counter, the choice between the schedule and clinic screens, and back-press
 * handling. The adapter receives callbacks from this fragment for type clicks, retry, stories,
 * image banners and configurable banners. Its items come from the view model's doctors LiveData,
 * which is observed once the activity is created. Types with a modal open the info dialog as a
 * child fragment, and the dialog reports back through onAppointmentTypeSelected, which joins the
 * same navigateToNext path as direct clicks.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import unnamed.MenuCallbacks as MenuProvider
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject
import javax.inject.Provider
import renrerel.kotlin.fragment.callPhone
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter.ChooseAppointmentTypeAdapter
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.args.ChooseAppointmentTypeInfoModalArguments
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory.SuccessfulConfirmationSource
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeMetadata
import unnamed.NavigationTarget as ConfigurableBannerTransition
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.fullscreenstories.common.model.FullScreenStoriesNavigationData
import ru.syrivel.lk.fullscreenstories.screen.arguments.FullScreenStoriesArguments
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.AnalyticsEvent
import unnamed.BannerImage
import unnamed.ConfigurableBannerController
import unnamed.DividerDecoration
import unnamed.PhoneBannerAnalytics
import unnamed.PhoneBannerAnalyticsConditionChecker
import unnamed.attachToolbar
import unnamed.prepareDialogTransaction as beginModalTransaction
import unnamed.Countable
import androidx.navigation.fragment.FragmentNavigatorExtras as createNavigatorExtras
import unnamed.AnalyticsParams.of as eventParams
import unnamed.ViewUtils.Companion.findNavHostProvider as getNavHostProvider
import unnamed.getParcelableArgument
import unnamed.popOnBackTransition
import unnamed.resetState
import unnamed.setupFragment
import unnamed.withoutSkipped

/**
 * Implements the info modal's selection listener and the stories manager's destination listener,
 * so both can hand control back here for navigation.
 */
internal class ChooseAppointmentTypeFragment :
    BaseFragment(),
    ChooseAppointmentTypeInfoModal.AppointmentTypeSelectionListener,
    FullScreenStoriesManager.DestinationListener {

    /**
     * The controller is fetched through the provider at each use, and onCreate sets this fragment
     * as owner on the instance it gets there.
     */
    @Inject
    internal lateinit var configurableBannerController: Provider<ConfigurableBannerController<ChooseAppointmentTypeFragment>>

    @Inject
    internal lateinit var viewModel: ChooseAppointmentTypeViewModel

    @Inject
    internal lateinit var phoneBannerCondition: PhoneBannerAnalyticsConditionChecker

    @Inject
    internal lateinit var phoneBannerAnalytics: PhoneBannerAnalytics

    @Inject
    internal lateinit var glideUrlBuilder: GlideUrlBuilder

    /**
     * Read on first access from the "_ARG_KEY" bundle entry. A missing bundle or entry throws
     * IllegalArgumentException, so the toolbar, navigation and back handling all fail at once if
     * the fragment was created without these arguments. NONE mode skips lazy synchronization.
     */
    private val stepArguments by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.let { getParcelableArgument<AppointmentTypeStepArguments>("_ARG_KEY", it) } ?: throw IllegalArgumentException(
            "${AppointmentTypeStepArguments::class.java.name} not found in bundle",
        )
    }

    override val layoutResId = R.layout.fragment_choose_appointment_type

    /**
     * Created in onViewCreated; the doctors observer in onActivityCreated uses it, so that
     * observer must not be registered before the view is created.
     */
    private lateinit var appointmentTypeAdapter: ChooseAppointmentTypeAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The owner is set here, before any configurable banner click can call navigate on the
        // controller.
        configurableBannerController.get().setOwner(this)
        // onCreate runs again when the fragment is recreated, so activation is tracked on every
        // creation while the offline condition holds.
        if (phoneBannerCondition.isOfflineType()) {
            phoneBannerAnalytics.trackBannerActivation()
        }
    }

    /**
     * The getter builds a new provider object on every access.
     */
    override val menuProvider: MenuProvider? get() {
        class SearchMenuProvider : MenuProvider {
            override fun createMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)
            }

            override fun prepareMenu(menu: Menu) {}

            override fun updateMenu(menu: Menu) {}

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    // Forwards the same step arguments to the search screen and returns true so
                    // the item counts as handled; any other item returns false.
                    R.id.menu_item_search -> {
                        findNavController().navigate(
                            R.id.action_choose_appointment_type_to_appointment_search,
                            bundleOf(
                                "SearchAppointmentTypeFragment_ARG_KEY" to stepArguments,
                            ),
                        )
                        true
                    }
                    else -> false
                }
            }
        }

        return SearchMenuProvider()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        popOnBackTransition { setupFragment() }

        attachToolbar(view.findViewById<MakeAppointmentToolbarView>(R.id.chooseAppointmentTypeToolbar)) { val (actionBar, toolbar) = this
            // DIAGNOSTIC and COSMETOLOGY get their own titles, and every other mode uses the
            // generic one.
            val headerResId = when (stepArguments.mode) {
                AppointmentCategoryTypeModel.DIAGNOSTIC ->
                    R.string.choose_appointment_type_title_diagnostic
                AppointmentCategoryTypeModel.COSMETOLOGY ->
                    R.string.choose_appointment_type_title_cosmetology
                else -> R.string.choose_appointment_type_title
            }
            toolbar.headerText = getString(headerResId)
            // The step string is filled with currentStep and totalSteps in that order, for example
            // 2 and 4 for the second of four steps.
            toolbar.stepText = (
                getString(
                    R.string.make_appointment_step,
                    stepArguments.currentStep,
                    stepArguments.totalSteps,
                )
            )
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // The retry button reloads through the view model, and the banner button pops back to the
        // previous screen via backToChooseDoctor.
        appointmentTypeAdapter = ChooseAppointmentTypeAdapter(
            onButtonClick = viewModel::loadData,
            onBannerButtonClick = ::backToChooseDoctor,
            onAppointmentTypeClick = ::onAppointmentTypeClicked,
            onStoriesOpen = ::onCosmetologyBannerClick,
            onImageBannerClick = ::onBannerClick,
            glideUrlBuilder = glideUrlBuilder,
            onBannerClick = ::onClickConfigurableBanner,
            onCloseClick = ::onCloseConfigurableBanner,
        )

        view.findViewById<RecyclerView>(R.id.chooseAppointmentTypeRecyclerView).apply {
            adapter = appointmentTypeAdapter
            layoutManager = LinearLayoutManager(requireContext())
            // The adapter is passed both as the data source and as the divider source for the
            // decoration.
            addItemDecoration(DividerDecoration(context = context, dividerAdapter = appointmentTypeAdapter))
        }
    }

    private fun backToChooseDoctor() {
        findNavController().popBackStack()
    }

    // Types with a modal description show it first, the rest go straight to the next step
    private fun onAppointmentTypeClicked(metadata: AppointmentTypeMetadata) {
        // The modal is shown only once the view model reports loaded; before that, even types with
        // a modal navigate directly.
        if (viewModel.loaded && metadata.modal != null) {
            val manager = childFragmentManager
            val modalArguments = ChooseAppointmentTypeInfoModalArguments(metadata)
            // An existing dialog under the tag is reused. If it is already added nothing happens,
            // so repeated taps do not stack dialogs, and a non-dialog fragment under the tag is
            // ignored.
            val fragment = manager.findFragmentByTag("ChooseAppointmentTypeInfoModal_TAG")
                ?: ChooseAppointmentTypeInfoModal::class.java.newInstance()
            if (fragment is DialogFragment && !fragment.isAdded) {
                val transaction = beginModalTransaction(
                    fragment,
                    bundleOf("ChooseAppointmentTypeInfoModal_ARG_KEY" to modalArguments),
                    manager,
                )
                transaction.add(fragment, "ChooseAppointmentTypeInfoModal_TAG")
                transaction.commit()
            }
        } else {
            navigateToNext(metadata)
        }
    }

    private fun onCosmetologyBannerClick(data: FullScreenStoriesNavigationData, sharedElement: Pair<View, String>) {
        // The analytics listener is set before navigating, and the shared element is passed as
        // navigator extras for the transition into the stories screen.
        viewModel.analytics.setListener(AnalyticsEventsFactory.cosmetologyClickBanner)
        resetState()
        findNavController()
            .navigate(
                R.id.action_choose_appointment_type_to_stories,
                bundleOf(
                    "FullScreenStoriesFragment_ARG_KEY" to FullScreenStoriesArguments(data),
                ),
                null,
                createNavigatorExtras(sharedElement),
            )
    }

    // Only the special phone banner reacts to clicks
    private fun onBannerClick(banner: BannerImage, sharedElement: Pair<View, String>) {
        if (banner.bannerId == R.drawable.img_diagnostic_banner_phone) {
            // Tracks the click through the phone banner tracker with a "From" parameter, then
            // dials the number stored in resources; other banner ids do nothing.
            val event = AnalyticsEvent(
                "click_banner_not found",
                eventParams("From", "Диагностика"),
            )

            phoneBannerAnalytics.eventTracker.track(event)
            callPhone(getString(R.string.make_appointment_banner_special_phone))
        }
    }

    private fun onClickConfigurableBanner(
        transition: ConfigurableBannerTransition,
        title: String,
        sharedElement: Pair<View, String>,
    ) {
        // The patient data is supplied through a lambda that the controller can call when it needs
        // it. Analytics then records the banner title together with the banners from the view
        // model's source.
        configurableBannerController.get().navigate(transition, sharedElement) {
            stepArguments.patientData
        }
        viewModel.analytics.setListener(AnalyticsEventsFactory.configBannerDescription(title, viewModel.getBannersFromSource()))
    }

    private fun onCloseConfigurableBanner(id: Long, title: String) {
        // The callback runs only when the view model reports the banner closed, and only then is
        // the list refreshed and the close event recorded.
        viewModel.closeBanner(
            id = id,
            closedCallback = {
                // Re-publish the current items so the closed banner disappears from the list
                val items = viewModel.doctors.value?.withoutSkipped()
                viewModel.doctorsState.post(items)
                viewModel.analytics.setListener(
                    AnalyticsEventsFactory.configBannerClosed(
                        title,
                        viewModel.getBannersFromSource(),
                    ),
                )
            },
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The observer is tied to the view lifecycle, and null values are skipped so the adapter
        // keeps its previous items.
        viewModel.doctors.observe(viewLifecycleOwner) { loadedDoctors: List<Countable>? ->
            if (null != loadedDoctors) {
                appointmentTypeAdapter.setItems(loadedDoctors)
            }
        }
    }

    override fun onDestination(destination: DestinationData) {
        // Destinations from the stories manager are navigated with their own id and arguments,
        // unchanged.
        findNavController().navigate(destination.destinationId, destination.destinationArgs)
    }

    override fun onAppointmentTypeSelected(type: AppointmentTypeMetadata) {
        navigateToNext(type)
    }

    private fun navigateToNext(metadata: AppointmentTypeMetadata) {
        // Online flows go straight to the schedule and all others to clinic selection; both build
        // their arguments from the step arguments plus the chosen type.
        if (stepArguments.isOnlineType()) {
            findNavController().navigate(
                R.id.action_chooseAppointmentTypeFragment_to_scheduleFragment,
                bundleOf(
                    "ScheduleFragment_ARG_KEY" to stepArguments.toScheduleArguments(metadata),
                ),
            )
        } else {
            findNavController().navigate(
                R.id.action_chooseAppointmentTypeFragment_to_chooseClinicFragment,
                bundleOf(
                    "ChooseClinicFragment_ARG_KEY" to stepArguments.toChooseClinicArguments(metadata),
                ),
            )
        }
    }

    override fun onBackPressed(): Boolean {
        // Returns true when the press is consumed here. The BANNER source goes to the dashboard,
        // MOVE goes to the first step and then to the appointments tab with the appointment detail
        // destination, and any other source returns false.
        return when {
            stepArguments.confirmationSource == SuccessfulConfirmationSource.BANNER -> {
                navigateToDashboard()
                true
            }
            stepArguments.confirmationSource == SuccessfulConfirmationSource.MOVE -> {
                findNavController().navigate(R.id.action_choose_appointment_type_to_first_step)
                // The nav host provider may be null, in which case only the navigation to the
                // first step takes place.
                getNavHostProvider()?.handleIntentData(
                    BottomNavigationIntentData(
                        TabSwitchData(HomeNavigationTab.APPOINTMENTS.id, false),
                        listOf(DestinationData(
                            R.id.appointmentDetailFragment,
                            null),
                        ),
                        true,
                    ),
                )
                true
            }
            else -> false
        }
    }

    override fun showLoading(): Boolean {
        // Only the BANNER source redirects to the dashboard and returns true; every other source
        // returns false.
        return if (stepArguments.confirmationSource == SuccessfulConfirmationSource.BANNER) {
            navigateToDashboard()
            true
        } else {
            false
        }
    }

    private fun navigateToDashboard() {
        // Navigates to the first step before asking the host to switch to the dashboard tab and
        // open the dashboard destination; if no host provider is found, only the first navigation
        // happens.
        findNavController().navigate(R.id.action_choose_appointment_type_to_first_step)
        getNavHostProvider()?.handleIntentData(
            BottomNavigationIntentData(
                TabSwitchData(HomeNavigationTab.DASHBOARD.id, false),
                listOf(DestinationData(
                    R.id.dashboardFragment,
                    null),
                ),
                true,
            ),
        )
    }

    override fun onResume() {
        // The error listener is set before super.onResume, so it is in place for this step each
        // time the screen resumes.
        viewModel.analytics.setErrorListener(AnalyticsEventsFactory.createAppointmentTypesStep)
        super.onResume()
    }
}
