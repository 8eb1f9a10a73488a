/*
 * Shows a sortable, paged list of decisions and turns row actions into navigation or view model
 * calls. Arguments are read lazily from the fragment bundle, and their source decides whether
 * showLoading leaves this screen for the appointments tab. The adapter's callbacks either call the
 * injected view model (refresh, showLoading) or open search, details or a sharing popup. The view
 * model also serves as router and sort options view. Both viewModel and doctorPhotoDelegate must
 * be assigned before the adapter, router or sort options are first used.
 */
package ru.syrivel.lk.decisions.list.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import kotlin.LazyThreadSafetyMode
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.view.SortablePagedListFragment
import ru.syrivel.lk.common.navigation.intent.BottomNavigationIntentData
import ru.syrivel.lk.common.navigation.intent.DestinationData
import ru.syrivel.lk.common.navigation.intent.TabSwitchData
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments
import ru.syrivel.lk.decisions.list.arguments.DecisionsListArguments
import ru.syrivel.lk.decisions.list.model.DecisionsListViewModel
import ru.syrivel.lk.home.navigation.HomeNavigationTab
import unnamed.DecisionsListCell
import unnamed.DoctorPhotoLoader
import unnamed.EhrSelectorAdapter
import unnamed.ItemsAdapter
import unnamed.Router
import unnamed.SortOptionsView
import unnamed.findNavHostProvider
import unnamed.readParcelableArgument
import unnamed.showEhrInfoDialog

class DecisionsListFragment : SortablePagedListFragment() {

    companion object {
        const val initialIndex = 0
    }

    // Read from the fragment arguments under the "_ARG_KEY" suffix
    private val decisionsListArguments: DecisionsListArguments? by lazy(LazyThreadSafetyMode.NONE) {
        // With no arguments bundle the value stays null, and showLoading then takes its false
        // branch. NONE mode adds no locking, so this should only be read from the main thread.
        arguments?.let { bundle ->
            readParcelableArgument<DecisionsListArguments>(this, "_ARG_KEY", bundle)
        }
    }

    override fun onSearchClicked() {
        findNavController().navigate(R.id.action_decisions_list_to_decisions_search, null, null, null)
    }

    /**
     * Returns the lateinit view model, so this throws if called before viewModel is assigned.
     */
    override fun getRouter(): Router = viewModel

    override fun onDismissed() {
    }

    // When opened from the appointments summary, go back and switch to the appointment details tab
    override fun showLoading(): Boolean {
        // Null arguments or any other source give false without touching navigation.
        return if (decisionsListArguments?.source == AnalyticsEventsFactory.SummaryOpenSource.APPOINTMENTS) {
            // The list is popped first, and then the switch to the appointments tab with the
            // appointment detail destination is handed to the nav host provider. If no provider is
            // found, that intent is dropped, yet true is still returned.
            findNavController().popBackStack()
            BottomNavigationIntentData(
                tabId = TabSwitchData(
                    navigationTabId = HomeNavigationTab.APPOINTMENTS.id,
                    resetToTheRoot = false
                ),
                destinations = listOf(
                    DestinationData(R.id.appointmentDetailFragment, null)
                ),
                inAuthorizedGraph = true
            ).let { intentData ->
                findNavHostProvider()?.handleIntentData(intentData)
            }
            true
        } else {
            false
        }
    }

    lateinit var viewModel: DecisionsListViewModel

    override val screenTitle: String by lazy {
        // requireContext throws if the first read happens while the fragment is detached. After
        // the first read the string is cached.
        requireContext().getString(R.string.decisions_list_toolbar_title)
    }

    override val showBackButton: Boolean = true

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    override val adapter: ItemsAdapter by lazy {
        // Built on first access, which reads doctorPhotoDelegate, so that field must be set by
        // then.
        EhrSelectorAdapter(
            selectEhrAction = {
                EhrInfoDialogFunction(this).invoke()
            },
            onRegistryAdditionRequest = {
                showEhrMenu()
            },
            onRegistryActivationRequest = {
                viewModel.refresh()
            },
            onConnectionRetryAction = {
                viewModel.showLoading()
            },
            loadDoctorPhotoDelegate = doctorPhotoDelegate,
            onNavigateToDetailsAction = { index ->
                val item = adapter.getItem(index) as? DecisionsListCell
                if (item != null) {
                    // Rows that fail the DecisionsListCell cast are ignored. For a decision row,
                    // its id is passed along with DECISIONS_LIST as the source.
                    val detailArguments = DecisionDetailArguments(
                        arg = item.id,
                        decisionSource = AnalyticsEventsFactory.DecisionSource.DECISIONS_LIST
                    )
                    // The bundle key must match the one the detail screen reads its arguments
                    // from.
                    findNavController().navigate(
                        R.id.action_decisions_list_to_decision_detail,
                        bundleOf("DecisionDetailFragment_ARG_KEY" to detailArguments),
                        null,
                        null
                    )
                }
            },
            onSharesDecisionAction = { index, anchor ->
                val item = adapter.getItem(index) as? DecisionsListCell
                if (item != null) {
                    // Uses the same index lookup, so only decision rows open the popup, anchored
                    // at the view the adapter passes in.
                    displaySharingPopup(item.id, anchor, "")
                }
            }
        )
    }

    /**
     * The getter returns the view model on each read, so it fails before viewModel is assigned.
     */
    override val sortOptionsView: SortOptionsView get() = viewModel
}
