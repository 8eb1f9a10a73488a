/*
 * Plugs the vaccination list into the shared paged search screen by supplying its cell adapter,
 * query text, router and screen tracking. One view model backs the list items, the retry buttons,
 * routing and the analytics session. A tap looks up the item at that position in the view model's
 * primary delegate and, if it is a vaccination cell, opens the detail screen with its value,
 * infection type and a search-source marker.
 */
package ru.syrivel.lk.vaccinations.search.view

import android.view.View
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.search.view.PagedSearchFragment
import ru.syrivel.lk.vaccinations.details.arguments.VaccinationDetailArguments
import unnamed.BundleFactory
import unnamed.CellAdapter
import unnamed.CombinedViewModel
import unnamed.FragmentNavigation
import unnamed.ItemsAdapter
import unnamed.Router
import unnamed.ScheduleHolder
import unnamed.VaccinationCell

class VaccinationsSearchFragment : PagedSearchFragment() {

    /**
     * Must be assigned before the adapter is first read, because the lazy adapter binds to this
     * instance's retryAfterError at that moment.
     */
    public override lateinit var viewModel: CombinedViewModel

    private val toolbarSearchHint by lazy { getString(R.string.vaccinations_search_hint) }

    private val listAdapter by lazy {
        // Built once on first access, so its callbacks stay bound to the viewModel set at that
        // time; the booking and update-source buttons both trigger the same retry.
        CellAdapter(
            onCellClick = ::onVaccinationClick,
            onCellLongClick = VaccinationDotsClickFunction(this)::invoke,
            onBookingButtonClick = viewModel::retryAfterError,
            onUpdateSourceButtonClick = viewModel::retryAfterError
        )
    }
    override val adapter: ItemsAdapter get() = listAdapter

    /**
     * Returns the localized search hint text, not anything the user typed.
     */
    override val query: String get() = toolbarSearchHint

    /**
     * One viewModel instance serves as both router and paged search.
     */
    override fun getRouter(): Router = viewModel

    override fun trackScreenView() {
        viewModel.sessionService.setListener(AnalyticsEventsFactory.vaccinationsListSearchScreen)
        // Marks the screen as tracked once the analytics listener is registered.
        screenTracked = true
    }

    // Opens the detail screen for the vaccination at the given position
    private fun onVaccinationClick(position: Int) {
        (viewModel.primaryDelegate.getItem(position) as? VaccinationCell)?.let { cell ->
            val arguments = VaccinationDetailArguments(
                cell.provideValue(),
                cell.infectionType,
                AnalyticsEventsFactory.VaccinationSource.VACCINATIONS_SEARCH
            )
            // Arguments are packed under a fixed string key; positions holding other item types
            // skip navigation entirely.
            FragmentNavigation.findNavController(this).navigate(
                R.id.action_vaccinations_search_to_vaccination_detail,
                BundleFactory.create("VaccinationDetailFragment_ARG_KEY" to arguments),
                null,
                null
            )
        }
    }

    // Shows the sharing popup anchored to the dots button of the item
    private fun onVaccinationDotsClick(position: Int, view: View) {
        (viewModel.primaryDelegate.getItem(position) as? VaccinationCell)?.let {
            // The cell's value is turned into text with toString before it is shared.
            displaySharingPopup(it.provideValue().toString(), view, "")
        }
    }
}
