/*
 * Supplies search pages by loading vaccinations for the current query from the repository's
 * profile. It then runs a side action on the result and maps it to page content.
 */
package unnamed

import unnamed.Single
import io.reactivex.internal.operators.single.SingleDoOnSuccess as MappedSingle
import io.reactivex.internal.operators.single.SingleMap

import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

/**
 * Загружает страницу поиска из репозитория и преобразует ответ в контент страницы.
 */
class RecallSearchPagingDelegate(
        presenter: RecommendationsPresenter,
        val repository: ProfileHolder2,
        val resultMapper: DateFormatterHolder2
) : PagedSearchViewModelDelegate(presenter) {

    override fun loadPage(page: Int): Single<PagedContentData> {
        // Read at call time, so each page uses the query held at that moment.
        val query = queryInput.value
        @Suppress("UNCHECKED_CAST")
        val pageSource = repository.profile.loadVaccinations(page, query) as Single<Any>
        // PageFunction runs on success and leaves the value unchanged before PageResultFunction
        // maps it.
        val mapped = MappedSingle(pageSource, PageFunction(2, this))
        return SingleMap(mapped, PageResultFunction(8, this))
    }
}
