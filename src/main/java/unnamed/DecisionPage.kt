/*
 * A decision page with current and total page numbers, or Empty.
 */
package unnamed

sealed class DecisionPage {

    data class Success(@JvmField val decisions: List<DatedNotice>, @JvmField val currentPage: Int, @JvmField val totalPages: Int) : DecisionPage()

    object Empty : DecisionPage()
}
