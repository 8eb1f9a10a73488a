/*
 * Models the examinations screen as either loading or one loaded page with its page position and
 * total.
 */
package unnamed

sealed class ExaminationsState {
    object Loading : ExaminationsState()
    data class Success(
        val examinations: List<DateTimeFilter>,
        val currentPage: Int,
        val totalPages: Int
    ) : ExaminationsState()
}
