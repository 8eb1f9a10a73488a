package unnamed

import io.reactivex.Single

/**
 * Searches the examinations of the selected EHR by text, one page at a time.
 */
class SearchForExaminationsUseCase(private val repository: ExaminationsApi) {

    @Suppress("UNCHECKED_CAST")
    fun search(page: Int, query: String): Single<ExaminationsState> =
        repository.searchExaminations(page, query) as Single<ExaminationsState>
}
