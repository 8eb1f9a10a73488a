package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

/**
 * Forwards everything: screen state and click tracking go to analytics, while list data, sorting,
 * record selection and reloads go to sortDelegate.
 */
class FilterViewModel(
    val analytics: AppointmentAnalyticsScreen,
    val sortDelegate: VaccinationsSortViewModelDelegate
) : DisposableViewModel(), Router, SortOptionsView {
    override fun createScreen(): StateObservable = analytics.stateObservable
    override fun items(): LiveData<List<Countable>> = sortDelegate.itemsLiveData
    override fun state(): LiveData<SummaryItemKind> = sortDelegate.stateLiveData

    override fun ehrBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> =
        sortDelegate.ehrBottomSheetArguments()

    override fun onEhrSelected(ehrId: Long) {
        sortDelegate.onEhrSelected(ehrId)
    }

    override fun sortBottomSheetArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> =
        sortDelegate.sortBottomSheetArguments()

    override fun onSortTypeSelected(sortType: SortTypeModel) {
        sortDelegate.onSortTypeSelected(sortType)
    }

    override fun onBackClick() {
        analytics.onBackClick()
    }

    override fun onObjectClick(objectId: String, queryParam: String) {
        analytics.onObjectClick(objectId, queryParam)
    }

    override fun onObjectLongClick(objectId: String, queryParam: String) {
        analytics.onObjectLongClick(objectId, queryParam)
    }

    override fun refresh() {
        sortDelegate.refresh()
    }

    override fun clearFilters() {
        sortDelegate.clearFilters()
    }

    override fun retry() {
        sortDelegate.retry()
    }

    /**
     * Both collaborators are disposed here, so their work ends when the view model is cleared and
     * does not outlive the screen.
     */
    override fun onCleared() {
        super.onCleared()
        analytics.dispose()
        sortDelegate.dispose()
    }
}
