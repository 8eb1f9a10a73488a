/*
 * Loads one page of examination search results for the current query and maps the use case's state
 * into paged content.
 */
package unnamed

import unnamed.Single
import io.reactivex.functions.Function
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

class SearchPageLoader(
    presenter: RecommendationsPresenter,
    private val api: SearchForExaminationsUseCase,
    @JvmField val mapper: DateTimeFormatterHolder
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(page: Int): Single<PagedContentData> {
        // The query is read at call time, so each page uses the text current when it loads.
        val query = queryInput.value

        return api.search(page, query)
            .map(SwitchingLambda(9, this) as Function<ExaminationsState, PagedContentData>)
    }
}
