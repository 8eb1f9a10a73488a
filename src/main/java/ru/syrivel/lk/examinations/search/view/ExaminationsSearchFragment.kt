package ru.syrivel.lk.examinations.search.view

import android.view.View
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.examinations.detail.arguments.ExaminationDetailArguments
import unnamed.BundleFactory
import unnamed.CommonHelpers
import unnamed.ExaminationListItem
import unnamed.ItemsAdapter
import unnamed.ListItem
import unnamed.MainScreenAdapter
import unnamed.PagedSearchPresenter
import unnamed.Router
import unnamed.ViewModelDelegate

class ExaminationsSearchFragment : PagedSearchFragment() {

    /**
     * Must be assigned before the router, presenter, adapter or screen tracking is used; reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ViewModelDelegate

    override fun getRouter(): Router = viewModel

    override fun getPresenter(): PagedSearchPresenter = viewModel

    override fun trackScreenView() {
        viewModel.sessionService.setErrorListener(AnalyticsEventsFactory.examinationsListSearchScreen)
        screenTracked = true
    }

    /**
     * Lazy so the method references bind to viewModel on first use, after it has been assigned;
     * both retry slots call retryAfterError.
     */
    private val listAdapter: ItemsAdapter by lazy {
        MainScreenAdapter(
            viewModel::retryAfterError,
            viewModel::retryAfterError,
            ::onExaminationClick,
            ::onExaminationDotsClick
        )

    }

    private fun onExaminationClick(index: Int) {
        val item: ListItem = viewModel.viewModel.getItem(index)
        // Rows of other types are ignored, so only examination items open the detail screen.
        if (item is ExaminationListItem) {
            CommonHelpers.findNavController(this@ExaminationsSearchFragment)
                .navigate(
                    R.id.action_examinations_search_to_examination_detail,
                    BundleFactory.createBundle(
                        Pair("ExaminationDetailFragment_ARG_KEY", ExaminationDetailArguments(
                            examinationId = item.id,
                            source = AnalyticsEventsFactory.ExaminationSource.EXAMINATIONS_SEARCH
                        ))
                    ),
                    null,
                    null
                )
        }
    }

    private fun onExaminationDotsClick(index: Int, view: View) {
        val item: ListItem = viewModel.viewModel.getItem(index)
        if (item is ExaminationListItem) {
            displaySharingPopup(item.id, view, "")
        }
    }

    override fun getQuery(): String = toolbarSearchHint

    override fun getAdapter(): ItemsAdapter = listAdapter

    /**
     * Lazy because getString needs the fragment attached to a context.
     */
    private val toolbarSearchHint: String by lazy {
        getString(R.string.examinations_search_hint)
    }

}
