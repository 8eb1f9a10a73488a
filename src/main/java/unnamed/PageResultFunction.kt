package unnamed

import io.reactivex.functions.Function

/**
 * The vaccinations search's page mapping, case 8 as RecallSearchPagingDelegate builds it (PageResultFunction(8, this); no
 * other case is called): a page of vaccinations becomes the search's rows as the list maps its rows (VaccinationCellsFunction),
 * without the month labels; an empty or denied page gives no rows.
 */
class PageResultFunction(private val kind: Int, private val delegate: RecallSearchPagingDelegate) : Function<Any, PagedContentData> {

    override fun apply(state: Any): PagedContentData =
        if (state is VaccinationsState.Success) {
            PagedContentData(state.totalPages, state.vaccinations.map { record ->
                VaccinationCell(
                    record.date?.let(delegate.resultMapper.formatter::formatDayMonthFullYear).orEmpty(),
                    record.infection,
                    record.infectionType,
                    record.id,
                    record.vaccine,
                    record.comment.orEmpty()
                )
            })
        } else {
            PagedContentData(0, emptyList())
        }
}
