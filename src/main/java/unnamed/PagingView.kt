/*
 * Declares two Boolean-returning queries that a paging screen must implement.
 */
package unnamed

interface PagingView {
    fun showLoading(): Boolean

    fun isLoading(): Boolean
}
