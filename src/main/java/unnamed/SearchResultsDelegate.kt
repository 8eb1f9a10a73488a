/*
 * Loads paged search results. Each page request reads the current query, asks the repository's
 * filter for that page and query, and maps the HTTP response into page data using the holder's
 * formatter and resources manager.
 */
package unnamed

import io.reactivex.Single
import retrofit2.Response
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import unnamed.AnalyzesFilterHolder as SearchRepository

class SearchResultsDelegate(
    presenter: RecommendationsPresenter,
    val repository: SearchRepository,
    val resultMapper: DateFormatterHolder
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(requestedPage: Int): Single<PagedContentData> {
        val query = queryInput.value
        @Suppress("UNCHECKED_CAST")
        return (repository.filter.getAnalyzesById(requestedPage, query) as Single<Response<ChatHistory>>)
            .map { response -> analyzesPage(response, resultMapper.formatter, resultMapper.resourcesManager) }
    }

}
