/*
 * Supplies decision pages to the sortable paged list base class. The base calls loadResultsList
 * for each page, which reads the current sortType, asks the decisions holder's loadDecisions for
 * that page, and maps the result through DecisionsListFunction. The sort sheet offers three
 * orders, and a choice of any other SortTypeModel kind is ignored. DATE is the starting sort
 * passed to the superclass.
 */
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
import ru.syrivel.lk.domain.decisions.model.DecisionsListSortType

/**
 * The decisions list's sorted paged data (as ExaminationsListViewModelDelegate for examinations): pages come from the
 * decisions gateway in the chosen sort, DecisionsListFunction turns each page into month headers and decision cells.
 */
class DecisionsSortedListDelegate(eventTracker: SessionService,
                                  ehrProvider: PagedEhrDelegate,
                                  val resources: ResourceProvider,
                                  @JvmField val monthLabelFormatters: MonthLabelFormatters,
                                  val decisions: ValueHolder9) :
        SortablePagedEhrListViewModelDelegate(DecisionsListSortType.DATE, eventTracker, ehrProvider) {

    /** The cells shown so far; a later page's month headers are checked against them. */
    @JvmField val currentCells = items

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so currentCells and
     * the constructor properties are already assigned when initialize() starts.
     */
    init {
        initialize()
    }

    override fun loadResultsList(page: Int): Single<ScreenState8> {
        // The cast relies on the stored type being a decisions sort type: onSortTypeSelected
        // stores only DecisionsListSortType values, and the starting type is DATE.
        val type = sortType.value as DecisionsListSortType
        @Suppress("UNCHECKED_CAST")
        val pages = decisions.value.loadDecisions(page, type) as Single<DecisionPage>
        // DecisionsListFunction gets this delegate so it can compare a new page's month headers
        // with currentCells.
        @Suppress("UNCHECKED_CAST")
        return SingleMap(pages, DecisionsListFunction(this) as Function<DecisionPage, ScreenState8>)
    }

    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        // Each option pairs a localized label with the sort type it selects, listed in the order
        // the sheet shows them.
        val items = listOf(
                SortBottomSheetCellArgument(resources.getString(R.string.decisions_list_sort_date), DecisionsListSortType.DATE),
                SortBottomSheetCellArgument(resources.getString(R.string.decisions_list_sort_doctor), DecisionsListSortType.DOCTOR),
                SortBottomSheetCellArgument(resources.getString(R.string.decisions_list_sort_speciality), DecisionsListSortType.SPECIALITY)
        )
        return BottomSheetListDialogArguments(resources.getString(R.string.menu_item_sort), items)
    }

    override fun onSortTypeSelected(model: SortTypeModel) {
        // Other SortTypeModel kinds leave the current sort unchanged.
        if (model is DecisionsListSortType) {
            sortType.value = model
        }
    }

    override fun errorEvent(): AnalyticsEvent = AnalyticsEventsFactory.decisionsListSorting

    override fun sessionEvent(): AnalyticsEvent = AnalyticsEventsFactory.decisionsListScreen
}
