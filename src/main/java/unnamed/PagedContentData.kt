/*
 * One page of cells, carried together with the total number of pages.
 */
package unnamed

data class PagedContentData(val totalPages: Int, val cells: List<Countable>)
