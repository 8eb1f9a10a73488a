/*
 * The analyses list's paged data for the selected EHR. The base delegate calls loadResultsList for
 * each page; it asks the gateway held by getAnalyzesListUseCase for that page in the current sort
 * type, then turns the response into a content state with the page count and cells. The sort
 * starts at DATE_TAKEN, changes only through the sort sheet, and is read again on every page load.
 * The wrappers at the end give the view model its own names for the base delegate's actions.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.single.SingleMap
import retrofit2.Response
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.lists.model.SortablePagedEhrListViewModelDelegate
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.analyzes.model.AnalyzesListSortType
import ru.syrivel.lk.domain.common.sort.SortTypeModel

/**
 * The analyses list's data (the class was missing; written from its callers: ServiceProviderFactory5 case 0 gives its
 * constructor, AnalyzesListViewModel the members it calls), as the examinations list's delegate: the selected EHR's pages from
 * the analyzes gateway in the chosen sort (DATE_TAKEN first), one AnalyzesListCell a result (analyzesPage).
 */
class AnalyzesListController(
    eventTracker: SessionService,
    pagedEhrDelegate: PagedEhrDelegate,
    val resources: ResourceProvider,
    val getAnalyzesListUseCase: GetAnalyzesListUseCase<AnalyzesService>,
    val cellsBuilder: AnalyzesListAdapter
) : SortablePagedEhrListViewModelDelegate(AnalyzesListSortType.DATE_TAKEN, eventTracker, pagedEhrDelegate) {

    val loadingState get() = filtersLiveData

    init {
        // Runs the base delegate's setup once per instance, after the constructor's properties are
        // set, so any override it reaches can already use resources and the use case.
        initialize()
    }

    override fun loadResultsList(page: Int): Single<ScreenState8> {
        // onSortTypeSelected stores only AnalyzesListSortType values into sortType.
        val type = this.sortType.value as AnalyzesListSortType
        @Suppress("UNCHECKED_CAST")
        val analyzes = getAnalyzesListUseCase.value.getAnalyzesSorted(page, type) as Single<Response<ChatHistory>>
        // A response that is unsuccessful or has no body makes analyzesPage throw HttpException,
        // and the map turns that into an error of the returned Single rather than a content state.
        return SingleMap(analyzes) { response -> toScreenState(response) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun toScreenState(response: Response<ChatHistory>): ScreenState8 =
        analyzesPage(response, cellsBuilder.dateFormatter, resources).let { page ->
            ScreenState8.Content(page.totalPages, page.cells as List<CellItem>)
        }

    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        val items = listOf(
            SortBottomSheetCellArgument(resources.getString(R.string.analyzes_list_sort_date), AnalyzesListSortType.DATE_TAKEN),
            SortBottomSheetCellArgument(resources.getString(R.string.analyzes_list_sort_status), AnalyzesListSortType.STATUS)
        )
        return BottomSheetListDialogArguments(resources.getString(R.string.menu_item_sort), items)
    }

    override fun onSortTypeSelected(model: SortTypeModel) {
        // Sort models of any other type are ignored, so the current sort stays. For example,
        // picking the status row stores STATUS, and the next page load passes STATUS to
        // getAnalyzesSorted.
        if (model is AnalyzesListSortType) {
            this.sortType.value = model
        }
    }

    override fun errorEvent(): AnalyticsEvent = AnalyticsEventsFactory.medicalTestsListSorting

    override fun sessionEvent(): AnalyticsEvent = AnalyticsEventsFactory.medicalTestsListScreen

    // The view model's names for the list's actions.
    fun selectItem(id: Long) = selectItemById(id)
    fun ehrSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> = createBottomSheetArguments()
    fun sortSheetArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> = createSortArguments()
    fun setSortType(model: SortTypeModel) = onSortTypeSelected(model)
    /**
     * reloadAnalyzes and reloadSilently both just call refresh, so here they behave the same.
     */
    fun reloadAnalyzes() = refresh()
    fun reloadContent() = showLoading()
    /**
     * Restores the delegate's default sort directly, without going through onSortTypeSelected.
     */
    fun resetFilters() { sortType.value = defaultSortType }
    fun reloadSilently() = refresh()
    fun clear() = dispose()
}
