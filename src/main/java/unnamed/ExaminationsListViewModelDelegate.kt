package unnamed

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
class ExaminationsListViewModelDelegate(eventTracker: EventTracker,
                                        ehrProvider: EhrProvider,
                                        val resources: ResourceProvider,
                                        val scheduleFormatters: ScheduleFormatters,
                                        val model: ExaminationsInteractor) :
        SortablePagedEhrListViewModelDelegate(ExaminationsListSortType.DATE, eventTracker,
                ehrProvider) {

    init {
        // Runs after resources, scheduleFormatters and model are assigned, because Kotlin sets
        // primary-constructor properties before the init block runs.
        initialize()
    }

    override fun loadResultsList(offset: Int): RxSingle<PageData> {
        // Only ExaminationsListSortType values are stored by onSortTypeSelected, and DATE is the
        // starting value; any other type here throws ClassCastException.
        val type = this.sortType.current() as ExaminationsListSortType
        // The offset and the current sort type are passed unchanged, so each page follows the sort
        // that is active when it is requested.
        val examinations = this.model.repository.getExaminations(offset, type)
        val mapped = MappedSingle(examinations, ListFunctions(2))
        val converted = ConvertedSingle(mapped, FallbackFunctions(2))
        return io.reactivex.internal.operators.single.SingleMap(converted, DelegateFunctions(6, this))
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
            this.sortType.update(model)
        }
    }

    override fun errorEvent(): AnalyticsEvent {
        return AnalyticsEventsFactory.examinationsListSorting
    }

    override fun sessionEvent(): AnalyticsEvent {
        return AnalyticsEventsFactory.examinationsScreenView
    }

}
