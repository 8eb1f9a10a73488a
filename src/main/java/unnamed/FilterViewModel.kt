/*
 * View model whose every override forwards to one of two collaborators: screen creation, back
 * navigation and URL and email opening go to analytics, while items, filters, bottom-sheet
 * arguments, selection, sorting, refresh, error binding and loading go to sortDelegate. It keeps
 * no state of its own beyond these two references.
 */
package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

class FilterViewModel(
    val analytics: AppointmentAnalyticsScreen,
    val sortDelegate: VaccinationsSortViewModelDelegate
) : DisposableViewModel(), Router, SortOptionsView {
    override fun createScreen(): LiveData<FileSelectionState?> = analytics.createScreen()
    /**
     * Returns the delegate's LiveData property as is, with no wrapping or mapping.
     */
    override fun observeItems(): LiveData<List<Countable>> = sortDelegate.itemsLiveData
    override fun observeFilters(): LiveData<SummaryItemKind> = sortDelegate.filtersLiveData

    override fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> =
        sortDelegate.createBottomSheetArguments()

    /**
     * ehrId passes through unchanged, and the delegate decides what selecting it means.
     */
    override fun selectItemById(ehrId: Long) {
        sortDelegate.selectItemById(ehrId)
    }

    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> =
        sortDelegate.createSortArguments()

    override fun onSortTypeSelected(sortType: SortTypeModel) {
        sortDelegate.onSortTypeSelected(sortType)
    }

    override fun onBack() {
        analytics.onBack()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        analytics.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        analytics.openEmail(objectId, queryParam)
    }

    override fun refresh() {
        sortDelegate.refresh()
    }

    override fun bindErrors() {
        sortDelegate.bindErrors()
    }

    override fun showLoading() {
        sortDelegate.showLoading()
    }

    /**
     * Base cleanup runs first, then analytics.onCleared, then sortDelegate.dispose, so both
     * collaborators are shut down when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        analytics.onCleared()
        sortDelegate.dispose()
    }
}
