package unnamed

import io.reactivex.Single

import ru.syrivel.lk.appointments.make.clinic.model.ClinicLambdaFunction
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

class ClinicPagedSearchDelegate(
    presenter: RecommendationsPresenter,
    val repository: ValueHolder3,
    val searchParams: SearchFormatterHolder
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(pageNumber: Int): Single<PagedContentData> {
        // The query is read on every page load, so each page uses the search query current when it
        // is requested.
        val q = SearchQuery.current()
        val page = repository.value.fetchPage(pageNumber, q)
        val mapped = MappedSingle(page, SearchLambdaFunction(12, this))
        return io.reactivex.internal.operators.single.SingleMap(mapped, ClinicLambdaFunction(6, this))
    }
}
