/*
 * Shows vaccinations as a sortable paged list; its router and sort options are both the
 * FilterViewModel in viewModel. The adapter is built lazily with six callbacks: a vaccination row
 * click opens the detail screen, and its dots open a sharing popup. The EHR callbacks open the
 * info dialog or menu, and the empty-state and page-error buttons refresh the list.
 */
package ru.syrivel.lk.vaccinations.list.view

import android.view.View

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.view.SortablePagedListFragment
import ru.syrivel.lk.vaccinations.details.arguments.VaccinationDetailArguments

import unnamed.BundleFactory
import androidx.navigation.fragment.NavHostFragment as CommonHelpers
import unnamed.FilterViewModel
import ru.syrivel.lk.vaccinations.list.view.adapter.VaccinationsListAdapter as HomeDelegationAdapter
import unnamed.ItemsAdapter
import unnamed.MultipleEhrsDialogHelper
import unnamed.Router
import unnamed.SortOptionsView
import unnamed.VaccinationCell
import unnamed.showEhrInfoDialog

class VaccinationsListFragment : SortablePagedListFragment() {

    /**
     * Never assigned in this class; reading the router, sort options or refresh handlers before it
     * is set throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FilterViewModel

    /**
     * Lazy so requireContext runs only on first read, which must come after the fragment is
     * attached.
     */
    override val screenTitle: String by lazy { requireContext().getString(R.string.vaccinations_list_toolbar_title) }
    override val showBackButton: Boolean = true

    override fun getRouter(): Router = viewModel

    override val adapter: ItemsAdapter by lazy {
        HomeDelegationAdapter(
            { showEhrInfoDialog() },
            ::onEhrSelectorClick,
            ::onZeroDataRefreshClick,
            ::onNextPageErrorButtonClick,
            ::onVaccinationClick,
            ::onVaccinationDotsClick
        )
    }

    override val sortOptionsView: SortOptionsView
        get() = viewModel

    private fun onVaccinationClick(index: Int) {
        // Taps on rows that are not a VaccinationCell are silently ignored by the safe cast.
        val item = adapter.getItem(index) as? VaccinationCell ?: return
        val arguments = VaccinationDetailArguments(
            item.provideValue(),
            item.infectionType,
            AnalyticsEventsFactory.VaccinationSource.VACCINATIONS_LIST,
        )

        // The arguments travel under a fixed string key, which the destination must read back
        // unchanged.
        CommonHelpers.findNavController(this).navigate(
            R.id.action_vaccinations_list_to_vaccination_detail,
            BundleFactory.bundleOf("VaccinationDetailFragment_ARG_KEY" to arguments),
            null,
            null
        )
    }

    private fun onVaccinationDotsClick(index: Int, view: View) {
        val item = adapter.getItem(index) as? VaccinationCell ?: return
        displaySharingPopup(item.provideValue().toString(), view, item.infectionType)
    }

    private fun onEhrSelectorClick() {
        showEhrMenu()
    }

    private fun onZeroDataRefreshClick() {
        viewModel.sortDelegate.listDelegate.refresh()
    }

    /**
     * Retrying a failed page does the same full refresh as the empty-state button.
     */
    private fun onNextPageErrorButtonClick() {
        viewModel.sortDelegate.listDelegate.refresh()
    }

    override fun onDismissed() {
    }

    override fun onSearchClicked() {
        CommonHelpers.findNavController(this)
            .navigate(R.id.action_vaccinations_list_to_vaccinations_search, null, null, null)
    }
}
