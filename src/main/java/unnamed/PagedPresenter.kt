package unnamed

/**
 * Delegating presenter that provides the view with the cells of a page,
 * or shows an empty state if no data is available.
 */
class PagedPresenter(delegate: AbstractPatientListView) : BaseDelegatingPresenter(delegate) {

    override fun onPageData(pageData: PagedContentData) {
        val view = delegate
        pageData.cells.run {
            // An empty page shows the empty-state message and no cells.
            if (isEmpty()) {
                view.showError(EmptyStateMessage(view))
            } else {
                // Inside run, this is the page's cell list.
                view.showCells(this)

                // A single page needs no paging action
                view.showError(if (pageData.totalPages == 1) NavigationDelegate(view) else IndexedPageAction(0, view))
            }
        }
    }

    override fun onError(error: Throwable) {
        val view = delegate
        view.showError(ErrorMessage(error, view))
    }

    /**
     * Clearing replaces all cells with one loading cell and resets the error code to zero.
     */
    override fun onCleared() {
        delegate.run {
            showCells(listOf(LoadingCell2))
            showErrorCode(0)
        }
    }

    override fun onResume() {
        delegate.refresh(SummaryItemKind.Primary)
    }

    override fun onPause() {
        delegate.showErrorCode(0)
    }
}
