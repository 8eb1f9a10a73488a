/*
 * Forwards page data, errors and clearing to the delegate view. Each path first refreshes with its
 * own summary kind, then shows the matching message.
 */
package unnamed

class RollBackPresenter2(
    val rollBackStrategy: RollBackStrategy,
    delegate: AbstractPatientListView
) : BaseDelegatingPresenter(delegate) {

    override fun onPageData(pageData: PagedContentData) {
        delegate.refresh(SummaryItemKind.Primary)
        // An empty page shows only the empty-state message. Otherwise the cells come first, then a
        // navigation footer when there is one page, or IndexedPageAction at index 0 when there are
        // more. For example, totalPages 3 gives index 0.
        if (pageData.cells.isEmpty()) {
            delegate.showError(EmptyStateMessage(delegate))
        } else {
            delegate.showCells(pageData.cells)
            if (pageData.totalPages == 1) {
                delegate.showError(NavigationDelegate(delegate))
            } else {
                delegate.showError(IndexedPageAction(0, delegate))
            }
        }
    }

    override fun onError(error: Throwable) {
        delegate.refresh(SummaryItemKind.Tertiary)
        // Only Retry passes its count on; Reset and Skip both show the error message.
        when (rollBackStrategy) {
            is RollBackStrategy.Retry -> delegate.showError(IndexedPageAction(rollBackStrategy.count, delegate))
            else -> delegate.showError(ErrorMessage(error, delegate))
        }
    }

    override fun onCleared() {
        delegate.refresh(SummaryItemKind.Secondary)
        delegate.showErrorCode(0)
    }

    sealed class RollBackStrategy {
        object Reset : RollBackStrategy()
        object Skip : RollBackStrategy()
        class Retry(val count: Int) : RollBackStrategy()
    }
}
