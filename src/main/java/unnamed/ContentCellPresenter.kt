/*
 * Turns load lifecycle events into cell lists and detail screens on the delegate view, and
 * forwards refresh, loading and error states to it.
 */
package unnamed

class ContentCellPresenter(delegate: AppointmentsViewBase) : DelegatingPresenter(delegate) {
    override fun onRefresh() {
        delegate.refreshItems()
    }

    override fun onEmptyContent() = delegate.run {
        // A loading placeholder replaces the current items before the reload starts.
        setItems(listOf(LoadingCell))
        refreshItems()
    }

    override fun showCells(contentCells: List<Countable>) = delegate.run {
        // With exactly one cell, only that cell is kept, and only if it is a HeaderCell; otherwise
        // the list becomes empty and the chat list delegate is shown.
        if (contentCells.size == 1) {
            setItems(listOfNotNull(contentCells.getOrNull(0) as? HeaderCell))
            showDetails(ChatListDelegate(this))
        } else {
            // Keep the current leading header cell after the new cells
            setItems(contentCells + listOfNotNull(items.getOrNull(0) as? HeaderCell))
            showDetails(CellsDelegate(this))
        }
    }

    override fun onLoadingStart() {
        delegate.showLoading(LoadingType.Primary)
    }

    override fun showError(e: Throwable) {
        delegate.showDetails(ErrorNavigationResult(e, delegate))
    }
}
