/*
 * Shows a paged search over analyses on top of PagedSearchFragment. The same ScheduleViewModel2
 * serves as the screen's router and as its paged view model. A lazily built adapter routes row
 * clicks back into this fragment. Tapping a completed analysis opens its detail screen, and
 * tapping any other analysis shows a toast.
 */
package ru.syrivel.lk.analyzes.search.view

import android.view.View
import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import unnamed.AnalyzesListCell
import unnamed.BundleFactory
import unnamed.ItemsAdapter
import androidx.navigation.fragment.NavHostFragment as NavigationHelper
import unnamed.PagedSearchViewModel
import ru.syrivel.lk.analyzes.search.view.AnalyzesSearchAdapter as RecallListAdapter
import unnamed.Router
import unnamed.ScheduleViewModel2
import unnamed.FragmentUtils2.Companion.showToast

class AnalyzesSearchFragment : PagedSearchFragment() {

    public override lateinit var viewModel: ScheduleViewModel2

    private val toolbarSearchHint by lazy { getString(R.string.analyzes_search_hint) }
    /**
     * The bound references to viewModel are taken on first access, so the lateinit viewModel must
     * be assigned before the adapter is read. Otherwise an UninitializedPropertyAccessException is
     * thrown. Both retry callbacks go to the same method.
     */
    private val listAdapter by lazy {
        RecallListAdapter(
            viewModel::retryAfterError,
            viewModel::retryAfterError,
            ::onAnalysisClick,
            AnalysisDotsClickFunction(this)::invoke
        )
    }

    override fun getRouter(): Router = viewModel

    /**
     * Reports the search screen event through the session service, then sets screenTracked.
     */
    override fun trackScreenView() {
        viewModel.sessionService.setListener(AnalyticsEventsFactory.medicalTestsListSearchScreen)
        screenTracked = true
    }

    fun getPagedViewModel(): PagedSearchViewModel = viewModel

    /**
     * Returns the localized hint text rather than anything the user typed.
     */
    override val query: String get() = toolbarSearchHint

    override val adapter: ItemsAdapter get() = listAdapter

    /**
     * A position whose item is not an AnalyzesListCell does nothing. Otherwise the popup is
     * anchored to the tapped view with an empty third argument.
     */
    private fun onAnalysisDotsClick(position: Int, v: View) {
        (viewModel.spec.getItem(position) as? AnalyzesListCell)?.let {
            displaySharingPopup(it.id, v, "")
        }
    }

    private fun onAnalysisClick(position: Int) {
        (viewModel.spec.getItem(position) as? AnalyzesListCell)?.apply {
            // Positions holding non-cell items are skipped silently by the safe cast above.
            if (isCompleted) {
                val args = AnalysisDetailArguments(
                    id, AnalyticsEventsFactory.AnalysisSource.ANALYZES_SEARCH
                )
                // The bundle key is a string literal, so it has to match the key used to read the
                // arguments back.
                NavigationHelper.findNavController(this@AnalyzesSearchFragment).navigate(
                    R.id.action_analyzes_search_to_analysis_detail,
                    BundleFactory.createBundle(
                        "AnalysisDetailFragment_ARG_KEY" to args
                    ),
                    null,
                    null
                )
            } else {
                showToast(getString(R.string.analyzes_list_available_soon))
            }
        }
    }
}
