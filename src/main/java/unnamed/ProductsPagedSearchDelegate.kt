package unnamed

import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

internal class ProductsPagedSearchDelegate(
    presenter: RecommendationsPresenter,
    private val api: SearchRepository,
    private val converter: SearchResultConverter
) : PagedSearchViewModelDelegate(presenter) {
    /**
     * Every page reads the current SearchKeys.searchQuery; results go through convertToLegacy.
     */
    override fun loadPage(page: Int): iA4t2Z7TUmuzB5bMdIVM7HRGgA<PagedContentData> {
        return api.item.fetchPage(
            page,
            SearchKeys.searchQuery
        ).map(converter::convertToLegacy)
    }
}
