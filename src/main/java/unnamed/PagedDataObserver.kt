/*
 * Reacts to page-loading events by updating a list screen's items and replacing its state
 * listener. Loaded cells are placed ahead of the items already visible. The next listener depends
 * on whether the page was empty and on its page count.
 */
package unnamed

class PagedDataObserver(
        delegate: BaseListScreen
) : PageDataListener(delegate) {

    override fun onPageLoaded(pageData: ScreenState8.Content) {
        with(pageData) {
            // An empty page adds no items and only installs a ChatPresenter.
            if (cells.isEmpty()) {
                delegate.setStateListener(ChatPresenter(delegate))
            } else {
                delegate.setItems(cells + delegate.getVisibleItems())

                // Exactly one page gets ScreenActionDelegate; any other count, including 0, gets
                // an IndexedRouter starting at index 0.
                delegate.setStateListener(
                        if (totalPages == 1) {
                            ScreenActionDelegate(delegate)
                        } else {
                            IndexedRouter(0, delegate)
                        }
                )
            }
        }
    }

    override fun onError(error: Throwable) {
        delegate.setItems(listOf<Countable>() + delegate.getVisibleItems())
        delegate.setStateListener(ErrorDispatcher(error, delegate))
    }

    override fun onDestroy() {
        // LoadingCell is put first and then removed again at position 0.
        delegate.setItems(listOf(LoadingCell) + delegate.getVisibleItems())
        delegate.removeItemAt(position = 0)
    }

    override fun onReset() {
        delegate.applySummaryKind(SummaryItemKind.Primary)
    }
}
