/*
 * Paged vaccination list logic with sorting. It offers three sort choices in a bottom sheet, keeps
 * the chosen type in the base class's sortType holder, and loads each page sorted by that type. A
 * page request reads the current sort, asks the repository source for that page, and maps the
 * result into screen state with VaccinationCellsFunction. It starts on DATE sort and returns fixed
 * analytics events from sessionEvent and errorEvent.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.lists.model.SortablePagedEhrListViewModelDelegate
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel
import ru.syrivel.lk.domain.vaccinations.model.VaccinationsListSortType
import io.reactivex.Single

class VaccinationsSortViewModelDelegate(
		interactor: SessionService,
		pagedInterface: PagedEhrDelegate,

        private val resourceProvider: ResourceProvider,
        private val repository: SourceWrapper2,
		@JvmField val monthFormatters: MonthLabelFormatters2
): SortablePagedEhrListViewModelDelegate(VaccinationsListSortType.DATE, interactor, pagedInterface) {

		/**
		 * initialize() runs once per instance, after resourceProvider, repository and
		 * monthFormatters have been assigned.
		 */
		init {
				initialize()
		}

    /**
     * The order of this list sets the order of choices in the sheet: date, infection, then
     * vaccine.
     */
    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        return BottomSheetListDialogArguments(
            title = resourceProvider.getString(R.string.menu_item_sort),
            items = listOf(
                SortBottomSheetCellArgument(
                    text = resourceProvider.getString(R.string.vaccinations_list_sort_data),
                    sortType = VaccinationsListSortType.DATE
                ),
                SortBottomSheetCellArgument(
                    text = resourceProvider.getString(R.string.vaccinations_list_sort_infection),
                    sortType = VaccinationsListSortType.INFECTION
                ),
                SortBottomSheetCellArgument(
                    text = resourceProvider.getString(R.string.vaccinations_list_sort_vaccine),
                    sortType = VaccinationsListSortType.VACCINE
                )
            )
        )
    }

		override fun loadResultsList(pageNumber: Int): Single<ScreenState8> {

        // The cast relies on the stored sort always being a VaccinationsListSortType: DATE at
        // start, and onSortTypeSelected accepts no other type.
        val sortType = sortType.value as VaccinationsListSortType

        // pageNumber goes to the source unchanged, so its numbering base is whatever the caller
        // uses.
        val vaccinations = repository.source.sortVaccinations(pageNumber, sortType)
        // VaccinationCellsFunction turns each page into month labels and vaccination cells.
        @Suppress("UNCHECKED_CAST")
        return io.reactivex.internal.operators.single.SingleMap(vaccinations, VaccinationCellsFunction(this) as io.reactivex.functions.Function<Any?, ScreenState8>)
		}

    /**
     * A sort type of another kind is dropped silently, so the current sort and the list stay as
     * they are.
     */
    override fun onSortTypeSelected(sortType: SortTypeModel) {
        if (sortType is VaccinationsListSortType) {
            this.sortType.value = sortType
        }
    }

    override fun sessionEvent(): AnalyticsEvent {
        return AnalyticsEventsFactory.vaccinationOpen
    }

    override fun errorEvent(): AnalyticsEvent {
        return AnalyticsEventsFactory.vaccinationsListSorting
    }
}
