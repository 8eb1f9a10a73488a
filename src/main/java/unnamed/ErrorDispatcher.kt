/*
 * Handles a paged list screen's error state: each callback hands the screen a new listener for its
 * next state, while destroy rewrites the rows instead.
 */
package unnamed

class ErrorDispatcher(
    val error: Throwable,
    delegate: BaseListScreen
) : PageDataListener(delegate) {

    /**
     * Showing routes through onRefresh, as retry does, so all three install a PagedDataObserver.
     */
    override fun onShow() {
        onRefresh()
    }

    override fun onHide() {
        delegate.listener = PageDataPresenter(delegate)
    }

    override fun onRefresh() {
        delegate.listener = PagedDataObserver(delegate)
    }

    override fun onDestroy() {
        // Keeps the first row, if there is one, and appends the error row.
        delegate.items = AppointmentMappers.filterNotNullToList(
            rows = arrayOf(delegate.items.getOrNull(0), delegate.zeroDataFactory.create(error))
        )
    }

    override fun onReset() {
        delegate.listener = PageRollBackDelegate(PageRollBackDelegate.LoadState.ReadyState, delegate)
    }

    override fun onRetry() = onRefresh()
}
