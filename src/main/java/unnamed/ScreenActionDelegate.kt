/*
 * Maps each page callback to a fresh state listener on the delegate screen.
 */
package unnamed

internal class ScreenActionDelegate(delegate: BaseListScreen) : PageDataListener(delegate) {

    /**
     * Show starts from the initial load state, while reset starts from the loading state.
     */
    override fun onShow() = delegate.setStateListener(RollBackPageLoader(RollBackPageLoader.LoadState.InitialState, delegate))

    override fun onHide() = delegate.setStateListener(PageDataPresenter(delegate))

    override fun onRetry() = delegate.setStateListener(PagedDataObserver(delegate))

    override fun onReset() = delegate.setStateListener(PageRollBackDelegate(PageRollBackDelegate.LoadState.LoadingState, delegate))
}
