package unnamed

/**
 * Success carries currentPage and totalPages for paging; Empty carries no page counters.
 */
sealed class DecisionPage {

    data class Success(val decisions: List<DatedNotice>, val currentPage: Int, val totalPages: Int) : DecisionPage()

    object Empty : DecisionPage()
}
