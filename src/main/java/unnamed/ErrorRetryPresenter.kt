/*
 * Paged-list state after a page load fails, keeping the error and the failed page position. Each
 * callback swaps the delegate's state listener for another state. Several callbacks first drop the
 * last list item, and onDestroy instead appends an error item built from the error.
 */
package unnamed

internal class ErrorRetryPresenter(
    val error: Throwable,
    val position: Int,
    delegate: BaseListScreen
) : PageDataListener(delegate) {

    override fun onRetry() {
        delegate.setStateListener(PagedDataObserver(delegate))
    }

    override fun onReset() {
        trimToLimit()
        // Rolls back to the page before the failed one, e.g. position 3 gives 2.
        delegate.setStateListener(PageRollBackDelegate(PageRollBackDelegate.LoadState.ErrorCodeState(position - 1), delegate))
    }

    override fun onRefresh() {
        trimToLimit()
        delegate.setStateListener(PagedListPresenterAction(position, delegate))
    }

    override fun onDestroy() {
        delegate.items += NextPageErrorItem(delegate.errorMessageFactory.create(error))
    }

    override fun onShow() {
        trimToLimit()
        delegate.setStateListener(RollBackPageLoader(RollBackPageLoader.LoadState.PageNumberState(position - 1), delegate))
    }

    override fun onHide() {
        delegate.setStateListener(PageDataPresenter(delegate))
    }

    fun trimToLimit() {
        // Keeps every item except the last, e.g. 5 items become indices 0 to 3.
        delegate.items = delegate.items.subList(0, delegate.items.lastIndex)
    }
}
