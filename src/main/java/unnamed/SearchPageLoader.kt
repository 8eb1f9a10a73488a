package unnamed

import io.reactivex.Single
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

class SearchPageLoader(
    presenter: RecommendationsPresenter,
    private val api: SearchApi,
    private val mapper: DateTimeFormatterHolder
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(page: Int): Single<PagedContentData> {
        // The query is read again on every page load, so a change affects later pages.
        val query = SearchKeys.searchQuery()

        // resultsAmount is the server's total across all pages, not this page's item count.
        return api.searchService.search(page, query)
            .map(mapper)
            .map { pagedData: PagedData<SearchResultItem> ->
                PagedContentData(
                    content = pagedData.content.map { item -> item.toLikeUI() },
                    resultsAmount = pagedData.totalElements.toLong()
                )
            }
    }
}
