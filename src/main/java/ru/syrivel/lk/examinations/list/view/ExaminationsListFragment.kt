/*
 * Shows the examinations list as a sortable paged list, with a lazily built adapter whose click
 * handlers open the detail, search or sharing views, or call into the view model. The view model
 * is both the router and the source of sort options, so it must be assigned before the base class
 * asks for either. When the screen was opened from appointments, the loading hook sends the user
 * back to the appointments tab instead.
 */
package ru.syrivel.lk.examinations.list.view

import android.view.View

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.view.SortablePagedListFragment
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import ru.syrivel.lk.examinations.list.arguments.ExaminationsListArguments
import ru.syrivel.lk.examinations.list.model.ExaminationsListViewModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab

import unnamed.ExaminationCell
import unnamed.ItemsAdapter
import unnamed.Router
import unnamed.SelectorAdapterDelegates
import unnamed.SortOptionsView
import unnamed.findNavHostProvider
import unnamed.getParcelableArgument
import unnamed.showEhrInfoDialog

class ExaminationsListFragment : SortablePagedListFragment() {

    // region properties

    lateinit var viewModel: ExaminationsListViewModel

    /**
     * Read once on first access without locking, so it should be read on the main thread; it is
     * null when the fragment has no arguments bundle.
     */
    private val screenArguments: ExaminationsListArguments?
        by lazy(LazyThreadSafetyMode.NONE) {
            arguments?.let { getParcelableArgument<ExaminationsListArguments>(this, "_ARG_KEY", it) }
        }

    /**
     * The first read needs an attached fragment, because requireContext throws an
     * IllegalStateException otherwise.
     */
    private val toolbarTitle: String by lazy {
        requireContext().getString(R.string.examinations_list_toolbar_title)
    }
    private val toolbarEnabled: Boolean = true

    /**
     * Handlers get an adapter position and look up the row; rows that are not ExaminationCell are
     * ignored. A null label turns into an empty medicalId or share text. Lambdas read viewModel
     * only when clicked, so it may still be unassigned when the adapter is built.
     */
    private val listAdapter: ItemsAdapter by lazy {
        SelectorAdapterDelegates(
            ehrInfoClickHandler = ShowEhrInfoDialogFunction(this)::invoke,
            selectEhrClickHandler = { showEhrMenu() },
            zeroDataRefreshClickHandler = { viewModel.refresh() },
            nextPageErrorClickHandler = { viewModel.showLoading() },
            itemClickHandler = { position ->
                (adapter.getItem(position) as? ExaminationCell)
                    ?.let { item ->
                        findNavController().navigate(
                            R.id.action_examinations_list_to_examination_detail,
                            bundleOf(
                                "ExaminationDetailFragment_ARG_KEY" to ExaminationDetailArguments(
                                    medicalId = item.label.orEmpty(),
                                    source = AnalyticsEventsFactory.ExaminationSource.EXAMINATIONS_LIST
                                )
                            )
                        )
                    }
            },
            shareClickHandler = { position, eventView: View ->
                (adapter.getItem(position) as? ExaminationCell)
                    ?.let { item ->
                        displaySharingPopup(item.label.orEmpty(), eventView, "")
                    }
            })
    }

    // endregion

    // region lifecycle

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismissed() {
    }

    // endregion

    // region ListFragment

    override val adapter: ItemsAdapter
        get() = listAdapter

    override val screenTitle: String
        get() = toolbarTitle

    override val showBackButton: Boolean
        get() = toolbarEnabled

    /**
     * viewModel is lateinit, so calling this before it is assigned throws an
     * UninitializedPropertyAccessException.
     */
    override fun getRouter(): Router {
        return viewModel
    }

    override val sortOptionsView: SortOptionsView
        get() = viewModel

    override fun onSearchClicked() {
        findNavController().navigate(R.id.action_examinations_list_to_examinations_search)
    }

    // When opened from appointments, returns to the appointments tab and reports the event as handled.
    override fun showLoading(): Boolean {
        // Any other source, including missing arguments, returns false and leaves loading to the
        // caller.
        when (screenArguments?.source) {
            AnalyticsEventsFactory.SummaryOpenSource.APPOINTMENTS -> {
                // Takes this list off the back stack before the tab switch.
                findNavController().popBackStack()

                // Switches to the appointments tab while keeping its stack, then opens appointment
                // detail with no arguments inside the authorized graph.
                val navigationIntent = BottomNavigationIntentData(
                    tabId = TabSwitchData(
                        navigationTabId = HomeNavigationTab.APPOINTMENTS.id,
                        resetToTheRoot = false
                    ),
                    destinations = listOf(
                        DestinationData(
                            destinationId = R.id.appointmentDetailFragment,
                            destinationArgs = null
                        )
                    ),
                    inAuthorizedGraph = true
                )
                // If no provider is found, nothing is dispatched, but true is still returned.
                findNavHostProvider()
                    ?.handleIntentData(navigationIntent)

                return true
            }
            else -> return false
        }
    }

    // endregion
}
