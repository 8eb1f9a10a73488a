/*
 * Shows analyses as a sortable paged list with a back button and a title read from resources.
 * Tapping a completed analysis opens its detail screen, passing its id and the list as source
 * under one argument key; tapping any other analysis shows a toast. The view model also serves as
 * the router and the sort options view.
 */
package ru.syrivel.lk.analyzes.list.view

import kotlin.Pair
import ru.avapeter.selfservice.R
import ru.syrivel.lk.analyzes.detail.arguments.AnalysisDetailArguments
import ru.syrivel.lk.analyzes.list.model.AnalyzesListViewModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.view.SortablePagedListFragment
import unnamed.AnalyzesListCell
import unnamed.BundleFactory
import unnamed.CellAdapter
import unnamed.ItemsAdapter
import unnamed.Router
import unnamed.SortOptionsView
import unnamed.findNavController
import unnamed.showEhrInfoDialog
import unnamed.showToast

class AnalyzesListFragment : SortablePagedListFragment() {

  companion object {
    private const val ANALYSIS_DETAIL_FRAGMENT_ARG_KEY: String = "AnalysisDetailFragment_ARG_KEY"
  }

  /**
   * Lazy because requireContext throws until the fragment is attached; the string is then resolved
   * once and reused by screenTitle.
   */
  private val toolbarTitle: String by lazy { requireContext().getString(R.string.analyzes_list_toolbar_title) }

  override val showBackButton: Boolean = true

  override val screenTitle: String
    get() = toolbarTitle

  override val adapter: ItemsAdapter
    get() = listAdapter
  /**
   * Built once on first access. Each position callback uses a safe cast, so a tap on a row that is
   * not an AnalyzesListCell does nothing.
   */
  private val listAdapter: ItemsAdapter by lazy {
    CellAdapter(
      ShowEhrInfoDialogFunction(this)::invoke,
      { viewModel.refresh() },
      { showEhrMenu() },
      { viewModel.refresh() },
      { position ->
        (adapter.getItem(position) as? AnalyzesListCell)
          ?.let { cell ->
            // Only completed analyses can be opened; the rest are announced as coming soon
            if (cell.isCompleted) {
              findNavController().navigate(
                R.id.action_analyzes_list_to_analysis_detail,
                BundleFactory.create(
                  Pair(
                    ANALYSIS_DETAIL_FRAGMENT_ARG_KEY,
                    AnalysisDetailArguments(cell.id, AnalyticsEventsFactory.AnalysisSource.ANALYZES_LIST)
                  )
                ),
                null,
                null
              )
            } else {
              showToast(getString(R.string.analyzes_list_available_soon))
            }
          }
      },
      { position, view ->
        (adapter.getItem(position) as? AnalyzesListCell)
          ?.let { displaySharingPopup(it.id, view, "") }
      }
    )
  }

  override val sortOptionsView: SortOptionsView
    get() = viewModel
  /**
   * Read by getRouter, sortOptionsView and the refresh callbacks, so it must be assigned before
   * any of them run, or Kotlin throws UninitializedPropertyAccessException.
   */
  lateinit var viewModel: AnalyzesListViewModel

  override fun getRouter(): Router =
    viewModel

  // The EHR or sort bottom sheet closing needs nothing here (as in the examinations list).
  override fun onDismissed() {
  }

  override fun onSearchClicked() {
    findNavController().navigate(
      R.id.action_analyzes_list_to_analyzes_search,
      null,
      null,
      null
    )
  }

}
