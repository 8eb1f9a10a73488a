/*
 * Supplies pages to a paged search view model by fetching them from an appointments search
 * repository and converting each result.
 */
package unnamed


import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate
import unnamed.AppointmentsSearchRepository as SearchRepository
import unnamed.StateHolder8 as SearchResultConverter

class ProductsPagedSearchDelegate(
    presenter: RecommendationsPresenter,
    private val api: SearchRepository,
    private val converter: SearchResultConverter
) : PagedSearchViewModelDelegate(presenter) {
    /**
     * Every page reads the current queryInput value; results go through convertToLegacy.
     */
    override fun loadPage(page: Int): Single<PagedContentData> {
        // The page number is passed straight through, with no bounds check here.
        return api.item.fetchPage(
            page,
            queryInput.value
        ).map(converter::convertToLegacy)
    }
}
