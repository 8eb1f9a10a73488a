/*
 * Reacts to page-load outcomes by setting the delegate screen's loadState and replacing its
 * stateListener. A page with cells sets the screen's items, then chooses a listener by totalPages.
 * An empty page or an error chooses other listeners, and the error branch depends on the LoadState
 * given at construction.
 */
package unnamed

class PageRollBackDelegate(
        val rollBackStrategy: LoadState,
        delegate: BaseListScreen
) : PageDataListener(delegate) {
    override fun onPageLoaded(pageData: ScreenState8.Content) {
        delegate.loadState = SummaryItemKind.Primary

        if (pageData.cells.isEmpty()) {
            delegate.stateListener = ChatPresenter(delegate)
        } else {
            delegate.setItems(kotlin.collections.S0pL2XZBZA4.bonJCK8loJosWcu7Y6uxjf(pageData.cells, delegate.visibleItems))

            // When totalPages is exactly 1, the listener is ScreenActionDelegate. Any other count,
            // including 0, starts IndexedRouter at 0.
            delegate.stateListener = if (pageData.totalPages == 1) {
                ScreenActionDelegate(delegate)
            } else {
                IndexedRouter(0, delegate)
            }
        }
    }

    override fun onError(e: Throwable) {
        delegate.loadState = SummaryItemKind.Tertiary

        rollBackStrategy.run {
            // Only ErrorCodeState carries a code, and that code seeds IndexedRouter. Every other
            // state wraps the throwable in ErrorDispatcher.
            if (this is LoadState.ErrorCodeState)
                delegate.stateListener = IndexedRouter(code, delegate)
            else
                delegate.stateListener = ErrorDispatcher(e, delegate)
        }
    }

    override fun onDestroy() {
        delegate.loadState = SummaryItemKind.Secondary
        delegate.removeItemAt(0)
    }

    sealed class LoadState {
        object InitialState : LoadState()

        object ReadyState : LoadState()

        object LoadingState : LoadState()

        class ErrorCodeState(val code: Int) : LoadState()
    }
}
