/*
 * Provides the shared screen for an appointment step where the user picks a medical service from a
 * paged list. The view model's medicalServiceTypesData fills the adapter, selectedTabData drives
 * the pull-to-refresh spinner and an error toast, and scrolling hands loadNextPage to a listener
 * so more pages can load. Choosing a service combines the ChooseDoctorArguments from the
 * fragment's bundle with the service name and passes the resulting step arguments to the
 * subclass's navigateToAppointmentType. Subclasses supply the view model, list, image loader, step
 * text and navigation, while the search menu item is routed to onSearchClicked.
 */
package ru.syrivel.lk.appointments.make.services.common.view

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import renrerel.kotlin.ui.views.ColoredSwipeRefreshLayout
import ru.avapeter.selfservice.R
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments
import ru.syrivel.lk.appointments.make.common.model.AppointmentDoctorData
import ru.syrivel.lk.appointments.make.common.view.MakeAppointmentToolbarView
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments
import ru.syrivel.lk.appointments.make.services.common.model.BaseChooseMedicalServiceViewModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.common.view.fragments.BaseFragment
import ru.syrivel.lk.fullscreenstories.common.FullScreenStoriesManager
import ru.syrivel.lk.glide.GlideUrlBuilder
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.NavigationTarget
import unnamed.DividerDecoration
import unnamed.LastItemScrollListener
import unnamed.MenuCallbacks
import unnamed.ResourceProvider
import unnamed.ServiceSelectionAdapter
import unnamed.SummaryItemKind
import unnamed.attachToolbar
import unnamed.ViewUtils.Companion.findNavHostProvider
import unnamed.getParcelableArgument
import unnamed.showToast
import unnamed.withoutSkipped

abstract class BaseChooseMedicalServiceFragment<VM : BaseChooseMedicalServiceViewModel> :
    BaseFragment(),
    FullScreenStoriesManager.DestinationListener {

    protected abstract val viewModel: VM

    protected abstract val stepText: String

    protected abstract val recyclerView: RecyclerView

    protected abstract val imageLoader: GlideUrlBuilder

    protected abstract fun createAdapterConfig(): ResourceProvider

    protected abstract fun navigateToAppointmentType(arguments: AppointmentTypeStepArguments)

    abstract fun onSearchClicked()

    protected abstract fun prepareNavigation()

    protected abstract fun onClickConfigurableBanner(
        storiesNavigationTarget: NavigationTarget,
        medicalServiceName: String,
        mainSharedView: Pair<View, String>,
    )
    /**
     * The getter builds a new callbacks object on each access. Only the search item is handled and
     * returns true; any other item returns false so it is handled elsewhere.
     */
    override val menuProvider: MenuCallbacks
        get() = object : MenuCallbacks {
            override fun prepareMenu(menu: Menu) {}

            override fun updateMenu(menu: Menu) {}

            override fun createMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_search, menu)
            }

            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return when (menuItem.itemId) {
                    R.id.menu_item_search -> {
                        onSearchClicked()
                        true
                    }
                    else -> false
                }
            }
        }

    /**
     * Created on first use, which keeps the abstract members from being read during construction.
     * Both retry callbacks go to retryAfterError.
     */
    private val listAdapter by lazy {
        // In the expand callback, groups [A, B, C] with index 1 and list [x, y] become [A, x, y,
        // C]. A null list drops that group, and null data yields an empty list.
        ServiceSelectionAdapter(
            createAdapterConfig(),
            viewModel::retryAfterError,
            viewModel::retryAfterError,
            { medicalService ->
                navigateToAppointmentType(
                    doctorArguments.toStepArguments(AppointmentDoctorData(medicalService.name, null))
                )
            },
            { index, groupsList ->
                // Replaces the group at the given position with the given items
                viewModel.medicalServiceTypes.value = viewModel.medicalServiceTypesData.value
                    ?.mapIndexed { position, group -> if (position == index) groupsList.orEmpty() else listOf(group) }
                    ?.flatten()
                    .orEmpty()
            },
            imageLoader,
            ::onClickConfigurableBanner,
            ::onCloseConfigurableBanner,
        )
    }

    /**
     * Read from the "_ARG_KEY" entry. A null bundle or a missing entry throws
     * IllegalArgumentException. With LazyThreadSafetyMode.NONE there is no locking, so this is
     * only safe to use from one thread.
     */
    private val doctorArguments: ChooseDoctorArguments by lazy(LazyThreadSafetyMode.NONE) {
        val parcelable = arguments?.let { bundle -> getParcelableArgument<ChooseDoctorArguments?>(this, "_ARG_KEY", bundle) }
        requireNotNull(parcelable) { ChooseDoctorArguments::class.java.name + " not found in bundle" }
            as ChooseDoctorArguments
    }

    protected val chooseDoctorArguments: ChooseDoctorArguments
        get() = doctorArguments

    /**
     * Looked up on every access through requireView, so it works only while the view exists and
     * throws IllegalStateException otherwise.
     */
    private val toolbar: MakeAppointmentToolbarView
        get() = requireView().findViewById(R.id.toolbar)

    private val swipeRefreshLayout: ColoredSwipeRefreshLayout
        get() = requireView().findViewById(R.id.swipeRefreshLayout)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null values are ignored, so the adapter keeps its last items.
        viewModel.medicalServiceTypesData.observe(viewLifecycleOwner) { medicalServiceTypes ->
            medicalServiceTypes?.let(listAdapter::setItems)
        }
        viewModel.selectedTabData.observe(viewLifecycleOwner) { screenData ->
            screenData?.run {
                // Primary stops the spinner and Secondary shows it. Tertiary shows a toast, then
                // calls resetSelectedTab and leaves the spinner as it is.
                when (this) {
                    SummaryItemKind.Primary -> swipeRefreshLayout.isRefreshing = false
                    SummaryItemKind.Secondary -> swipeRefreshLayout.isRefreshing = true
                    SummaryItemKind.Tertiary -> {
                        showToast(getString(R.string.error_refresh_data))
                        viewModel.resetSelectedTab()
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The block sets the step label and calls setExpanded(true, false) on the toolbar.
        attachToolbar(toolbar) {
            toolbar.stepText = stepText
            toolbar.setExpanded(true, false)
        }

        recyclerView.apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(DividerDecoration(context, listAdapter))
            // Paging is started from scrolling: the listener is given a reference to loadNextPage.
            addOnScrollListener(LastItemScrollListener(viewModel::loadNextPage))
        }

        // Pull-to-refresh calls onSuccessfulConfirmation.
        swipeRefreshLayout.setOnRefreshListener(viewModel::onSuccessfulConfirmation)
    }

    override fun onDestroyView() {
        // Cleared before super so the layout stops holding a reference to the view model after the
        // view is destroyed.
        swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }

    /**
     * Calls prepareNavigation first, then asks for a switch to the DASHBOARD tab with
     * dashboardFragment as its only destination. If findNavHostProvider returns null, nothing
     * happens.
     */
    fun navigateToDashboard() {
        prepareNavigation()
        val destinations = listOf(DestinationData(R.id.dashboardFragment, null))
        val tabData = TabSwitchData(HomeNavigationTab.DASHBOARD.id, false)
        val intentData = BottomNavigationIntentData(tabData, destinations, true)
        findNavHostProvider()?.handleIntentData(intentData)
    }

    /**
     * After the view model closes the banner, the callback reposts the current groups filtered
     * through withoutSkipped.
     */
    open fun onCloseConfigurableBanner(bannerId: Long, title: String) {
        viewModel.closeConfigurableBanner(bannerId) {
            viewModel.medicalServiceTypes.value = viewModel.medicalServiceTypesData.value?.withoutSkipped()
        }
    }

    /**
     * Has a side effect: when the confirmation source is BANNER, it navigates to the dashboard and
     * returns true. Any other source returns false.
     */
    override fun isLoading(): Boolean = when (doctorArguments.confirmationSource) {
        AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER -> {
            navigateToDashboard()
            true
        }
        else -> false
    }

    /**
     * Same branch as isLoading, so calling both with the BANNER source runs navigateToDashboard
     * twice.
     */
    override fun showLoading(): Boolean =
        when (doctorArguments.confirmationSource) {
            AnalyticsEventsFactory.SuccessfulConfirmationSource.BANNER -> {
                navigateToDashboard()
                true
            }
            else -> false
        }
}
