package unnamed

import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

class SearchResultsDelegate(
    presenter: RecommendationsPresenter,
    val repository: SearchRepository,
    val resultMapper: DateFormatterHolder
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(requestedPage: Int): Single<PagedContentData> {
        // The query is read on every loadPage call, so each page request uses the query current at
        // that moment.
        val query = SearchKeys.query()
        return repository.source.loadPage(requestedPage, query)
            .doOnSuccess(PageLoadedConsumer(0, this))
            .map(DispatchingMapper(0, this))
    }

}
