/*
 * A page state is either Initial, with no data, or Success, holding analyses plus the current and
 * total page counts.
 */
package unnamed

sealed class PageResult {
    object Initial : PageResult()
    data class Success(val analyzes: List<AnalysisItem>, val currentPage: Int, val totalPages: Int) : PageResult()
}
