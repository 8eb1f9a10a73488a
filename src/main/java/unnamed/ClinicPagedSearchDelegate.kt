/*
 * Loads one page of search results for the paged search base class: it takes the current query
 * value, requests that page from the repository, runs a side effect on success, and then maps the
 * page into paged content.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.syrivel.lk.appointments.make.clinic.model.ClinicLambdaFunction
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

class ClinicPagedSearchDelegate(
    presenter: RecommendationsPresenter,
    val repository: SearchForDecisionsUseCase,
    @JvmField val searchParams: DateFormatterHolder
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(pageNumber: Int): Single<PagedContentData> {
        val q = queryInput.value
        @Suppress("UNCHECKED_CAST")
        val page = repository.value.loadDoctorsPage(pageNumber, q) as Single<DecisionPage>
        // The side effect is attached before the mapping, so it receives the raw page rather than
        // the mapped content.
        val mapped = page.doOnSuccess(DispatchConsumer(12, this))
        @Suppress("UNCHECKED_CAST")
        return io.reactivex.internal.operators.single.SingleMap(mapped, ClinicLambdaFunction(6, this) as Function<DecisionPage, PagedContentData>)
    }
}
