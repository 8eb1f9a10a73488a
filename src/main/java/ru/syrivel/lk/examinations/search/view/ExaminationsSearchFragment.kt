/*
 * Shows a paged search over examinations, relying on PagedSearchFragment for the search flow and
 * on a ViewModelDelegate for data, routing and analytics. The lazily built adapter sends row
 * clicks back into this fragment. There they resolve to examination items and open the detail
 * screen. The viewModel must be set before any member that reads it is used.
 */
package ru.syrivel.lk.examinations.search.view

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import unnamed.BundleFactory
import unnamed.CommonHelpers
import unnamed.ExaminationListItem
import unnamed.ItemsAdapter
import unnamed.Countable as ListItem
import unnamed.ExaminationsSearchAdapter
import unnamed.Router
import unnamed.ViewModelDelegate

class ExaminationsSearchFragment : PagedSearchFragment() {

    /**
     * lateinit, so reading it before assignment throws; getRouter, trackScreenView and the adapter
     * all read it.
     */
    public override lateinit var viewModel: ViewModelDelegate

    override fun getRouter(): Router = viewModel

    override fun trackScreenView() {
        // Registers the examinations search screen constant and marks the screen as tracked.
        viewModel.sessionService.setErrorListener(AnalyticsEventsFactory.examinationsListSearchScreen)
        screenTracked = true
    }

    /**
     * Built lazily so viewModel is already set; retryAfterError fills both of the first two
     * callback slots.
     */
    private val listAdapter: ItemsAdapter by lazy {
        ExaminationsSearchAdapter(
            viewModel::retryAfterError,
            viewModel::retryAfterError,
            ::onExaminationClick,
            ExaminationDotsClickFunction(this)::invoke
        )

    }

    private fun onExaminationClick(index: Int) {
        // A null item or one that is not an ExaminationListItem is ignored.
        val item: ListItem? = viewModel.viewModel.getItem(index)
        if (item is ExaminationListItem) {
            findNavController()
                .navigate(
                    R.id.action_examinations_search_to_examination_detail,
                    BundleFactory.createBundle(
                        Pair("ExaminationDetailFragment_ARG_KEY", ExaminationDetailArguments(
                            medicalId = item.id,
                            source = AnalyticsEventsFactory.ExaminationSource.EXAMINATIONS_SEARCH
                        ))
                    ),
                    null,
                    null
                )
        }
    }

    private fun onExaminationDotsClick(index: Int, view: View) {
        val item: ListItem? = viewModel.viewModel.getItem(index)
        if (item is ExaminationListItem) {
            displaySharingPopup(item.id, view, "")
        }
    }

    /**
     * Returns the localized search hint rather than user input.
     */
    override val query: String get() = toolbarSearchHint

    override val adapter: ItemsAdapter get() = listAdapter

    /**
     * getString needs an attached fragment the first time this is read.
     */
    private val toolbarSearchHint: String by lazy {
        getString(R.string.examinations_search_hint)
    }

}
