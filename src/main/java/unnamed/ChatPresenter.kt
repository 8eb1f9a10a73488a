/*
 * Switches the delegate's state listener on lifecycle events. Show, hide, retry and reset each
 * install a new listener wrapping the same delegate. Destroy keeps the listener but rebuilds the
 * item list.
 */
package unnamed

internal class ChatPresenter(delegate: BaseListScreen) : PageDataListener(delegate) {

    override fun onShow() {
        delegate.setStateListener(RollBackPageLoader(RollBackPageLoader.LoadState.DoneState, delegate))
    }

    override fun onHide() {
        delegate.setStateListener(PageDataPresenter(delegate))
    }

    override fun onDestroy() {
        val startData = delegate.zeroDataFactory.create()
        // The first item is looked up but not put into the new list.
        val startItem = delegate.items.getOrNull(0)?.takeIf { it is AbstractStringValue }
        // The rebuilt list places the zero-data item ahead of whatever items are currently
        // visible.
        delegate.updateItems(ListFactory.listOfNullable(startData) + delegate.visibleItems)
    }

    override fun onRetry() {
        val retryDelegate = PageCompositeObserver(delegate)
        delegate.setStateListener(retryDelegate)
    }

    override fun onReset() {
        delegate.setStateListener(PageRollBackDelegate(PageRollBackDelegate.LoadState.InitialState, delegate))
    }
}
