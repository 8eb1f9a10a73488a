/*
 * Handles load results by installing the next state listener on the BaseListScreen delegate: a
 * loaded page's cells are merged with the visible items, while errors and resets choose the next
 * listener from rollBackStrategy.
 */
package unnamed

class RollBackPageLoader(
    val rollBackStrategy: LoadState,
    delegate: BaseListScreen
) : PageDataListener(delegate) {

    override fun onPageLoaded(pageData: PageData.Content) {
        // An empty page leaves the list as it is and installs ChatPresenter.
        if (pageData.cells.isEmpty()) {
            delegate.setStateListener(ChatPresenter(delegate))
        } else {
            delegate.updateItems(
                kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(pageData.cells, delegate.getVisibleItems())
            )
            delegate.setStateListener(
                if (pageData.totalPages == 1) {
                    ScreenActionDelegate(delegate)
                } else {
                    IndexedRouter(0, delegate)
                }
            )
        }
    }

    override fun onError(error: Throwable) {
        // Only PageNumberState carries its page number on; any other state hands the error to
        // ErrorDispatcher.
        when (val strategy = rollBackStrategy) {
            is LoadState.PageNumberState ->
                delegate.setStateListener(IndexedRouter(strategy.pageNumber, delegate))

            else -> delegate.setStateListener(ErrorDispatcher(error, delegate))
        }
    }

    override fun onDestroy() {
        delegate.removeItemAt(0)
    }

    override fun onReset() {
        delegate.hideLoading()
        // For example, PageNumberState(3) becomes ErrorCodeState(3), InitialState becomes
        // LoadingState, and DoneState becomes InitialState.
        delegate.setStateListener(
            PageRollBackDelegate(
                when (val strategy = rollBackStrategy) {
                    is LoadState.PageNumberState -> PageRollBackDelegate.LoadState.ErrorCodeState(strategy.pageNumber)
                    is LoadState.InitialState -> PageRollBackDelegate.LoadState.LoadingState
                    is LoadState.DoneState -> PageRollBackDelegate.LoadState.InitialState
                },
                delegate
            )
        )
    }

    sealed class LoadState {
        class PageNumberState(val pageNumber: Int) : LoadState()
        object InitialState : LoadState()
        object DoneState : LoadState()
    }
}
