/*
 * Search screen for decisions, built on the shared paged search fragment. The view model acts as
 * both paging host and router. The adapter's callbacks look up items in the view model's search
 * use case by position, then open a decision's details or a sharing popup. Both viewModel and
 * doctorPhotoDelegate must be assigned before the adapter or router is first used.
 */
package ru.syrivel.lk.decisions.search.view

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.decisions.details.arguments.DecisionDetailArguments

import unnamed.DecisionsListCell
import unnamed.DecisionsSearchViewModel
import unnamed.DoctorPhotoLoader
import unnamed.ItemsAdapter
import unnamed.PagingHost
import unnamed.DecisionsSearchAdapter
import unnamed.Router
import unnamed.trackEvent

class DecisionsSearchFragment : PagedSearchFragment() {

    /**
     * Lazy so that getString runs only once the fragment has a context; query returns this same
     * localized hint.
     */
    private val toolbarSearchHint by lazy {
        this@DecisionsSearchFragment.getString(
            R.string.decisions_search_hint
        )
    }

    override val query: String
        get() = toolbarSearchHint

    val pagingView: PagingHost
        get() = viewModel

    override fun getRouter(): Router = viewModel

    override val adapter: ItemsAdapter by lazy {
        DecisionsSearchAdapter(
            { viewModel.searchUseCase.refresh() },
            { viewModel.searchUseCase.refresh() },
            doctorPhotoDelegate,
            { position ->
                val invoice = viewModel.searchUseCase.getItem(position) as? DecisionsListCell
                // A position holding anything other than a DecisionsListCell is ignored, so
                // clicking it does nothing.
                if (invoice != null) {
                    // The detail screen receives the decision id together with the
                    // DECISIONS_SEARCH source, stored under the argument key.
                    findNavController().navigate(
                        R.id.action_decisions_search_to_decision_detail,
                        bundleOf(
                            "DecisionDetailFragment_ARG_KEY" to DecisionDetailArguments(
                                invoice.id,
                                AnalyticsEventsFactory.DecisionSource.DECISIONS_SEARCH
                            )
                        ),
                        null,
                        null
                    )
                }
            },
            { position, anchor ->
                (viewModel.searchUseCase.getItem(position) as? DecisionsListCell)
                    ?.let { item ->
                        displaySharingPopup(item.id, anchor, "")
                    }
            }
        )
    }

    lateinit var doctorPhotoDelegate: DoctorPhotoLoader

    public override lateinit var viewModel: DecisionsSearchViewModel

    override fun trackScreenView() {
        viewModel.eventTracker.trackEvent(AnalyticsEventsFactory.decisionsListSearchScreen)
        // Set only after the event is sent, to record that this screen view has been reported.
        screenTracked = true
    }
}
