package ru.syrivel.lk.analyzes.search.view

import android.view.View
import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import unnamed.AnalyzesListCell
import unnamed.BundleFactory
import unnamed.ItemsAdapter
import unnamed.NavigationHelper
import unnamed.PagedSearchViewModel
import unnamed.RecallListAdapter
import unnamed.Router
import unnamed.ScheduleViewModel2
import unnamed.ToastHelper

class AnalyzesSearchFragment : PagedSearchFragment() {

    /**
     * Must be assigned before the adapter or any override is first used, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ScheduleViewModel2

    private val toolbarSearchHint by lazy { getString(R.string.analyzes_search_hint) }
    /**
     * Lazy, so the adapter is built only after viewModel is set; both retry callbacks route to the
     * same retryAfterError.
     */
    private val listAdapter by lazy {
        RecallListAdapter(
            viewModel::retryAfterError,
            viewModel::retryAfterError,
            ::onAnalysisClick,
            ::onAnalysisDotsClick
        )
    }

    override fun getRouter(): Router = viewModel

    override fun trackScreenView() {
        viewModel.analytics.logEvent(AnalyticsEventsFactory.medicalTestsListSearchScreen)
        screenTracked = true
    }

    override fun getPagedViewModel(): PagedSearchViewModel = viewModel

    override fun getQuery(): String = toolbarSearchHint

    override fun getAdapter(): ItemsAdapter = listAdapter

    private fun onAnalysisDotsClick(position: Int, v: View) {
        (viewModel.primaryRepository.getItem(position) as? AnalyzesListCell)?.let {
            displaySharingPopup(it.id, v, "")
        }
    }

    private fun onAnalysisClick(position: Int) {
        (viewModel.primaryRepository.getItem(position) as? AnalyzesListCell)?.apply {
            // Only completed analyses open the detail screen; others get a toast instead.
            if (isCompleted) {
                val args = AnalysisDetailArguments(
                    id, AnalyticsEventsFactory.AnalysisSource.ANALYZES_SEARCH
                )
                // The arguments go under the key "AnalysisDetailFragment_ARG_KEY", which the
                // receiving screen must read with the same string.
                NavigationHelper.findNavController(this@AnalyzesSearchFragment).navigate(
                    R.id.action_analyzes_search_to_analysis_detail,
                    BundleFactory.createBundle(
                        "AnalysisDetailFragment_ARG_KEY" to args
                    ),
                    null,
                    null
                )
            } else {
                ToastHelper.showToast(this@AnalyzesSearchFragment, R.string.analyzes_list_available_soon)
            }
        }
    }
}
