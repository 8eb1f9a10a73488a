package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleMap
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.model.SortablePagedEhrListViewModelDelegate
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel
import ru.syrivel.lk.domain.examinations.model.ExaminationsListSortType

/**
 * Passes DATE to the base class, so the list starts sorted by date before any choice is made.
 */
class ExaminationsListViewModelDelegate(eventTracker: SessionService,
                                        ehrProvider: PagedEhrDelegate,
                                        val resources: ResourceProvider,
                                        val scheduleFormatters: ScheduleFormatters,
                                        val model: GetExaminationsListUseCase) :
        SortablePagedEhrListViewModelDelegate(ExaminationsListSortType.DATE, eventTracker,
                ehrProvider) {

    init {
        // Runs after resources, scheduleFormatters and model are assigned, because Kotlin sets
        // primary-constructor properties before the init block runs.
        initialize()
    }

    override fun loadResultsList(offset: Int): Single<ScreenState8> {
        // Only ExaminationsListSortType values are stored by onSortTypeSelected, and DATE is the
        // starting value; any other type here throws ClassCastException.
        val type = this.sortType.value as ExaminationsListSortType
        // The offset and the current sort type are passed unchanged, so each page follows the sort
        // that is active when it is requested.
        // The classes of the two steps between the request and the cell mapping (a map and a
        // fallback) are lost; the page the request yields is taken as the ExaminationsState.
        @Suppress("UNCHECKED_CAST")
        val examinations = this.model.model.getExaminationsSorted(offset, type) as Single<ExaminationsState>
        @Suppress("UNCHECKED_CAST")
        return SingleMap(examinations, IndexedCallback(6, this) as Function<ExaminationsState, ScreenState8>)
    }

    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        // DATE is listed first, matching the default sort.
        val items = listOf(
                SortBottomSheetCellArgument(resources.getString(R.string.examinations_list_sort_date), ExaminationsListSortType.DATE),
                SortBottomSheetCellArgument(resources.getString(R.string.examinations_list_sort_name), ExaminationsListSortType.NAME)
        )
        return BottomSheetListDialogArguments(resources.getString(R.string.menu_item_sort), items)
    }

    override fun onSortTypeSelected(model: SortTypeModel) {
        // Sort models of other types are ignored, leaving the current sort unchanged.
        if (model is ExaminationsListSortType) {
            this.sortType.value = model
        }
    }

    override fun errorEvent(): AnalyticsEvent {
        return AnalyticsEventsFactory.examinationsListSorting
    }

    override fun sessionEvent(): AnalyticsEvent {
        return AnalyticsEventsFactory.examinationsListScreen
    }

}
