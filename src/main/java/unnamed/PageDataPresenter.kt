/*
 * Reacts to page-loading events for a BaseListScreen by setting its items and swapping its state
 * listener: errors go to ErrorState, empty pages to ChatPresenter, single pages to
 * ScreenActionDelegate and multi-page results to IndexedRouter.
 */
package unnamed

class PageDataPresenter(
    delegate: BaseListScreen
) : PageDataListener(delegate) {

    override fun onError(error: Throwable) {
        delegate.setStateListener(
            ErrorState(error, delegate)
        )
    }

    override fun onPageLoaded(pageData: ScreenState8.Content) {
        val visibleItems = delegate.getVisibleItems()

        // An empty page keeps only the visible items and switches to the empty state.
        if (pageData.cells.isEmpty()) {
            // The list keeps what was already shown rather than being cleared.
            delegate.setItems(visibleItems)
            delegate.setStateListener(ChatPresenter(delegate))
        } else {
            val newItems = pageData.cells
            delegate.setItems(newItems)
            delegate.setStateListener(
                when {
                    // A single page needs no further paging; otherwise IndexedRouter starts
                    // from 0.
                    pageData.totalPages == 1 -> {
                        ScreenActionDelegate(delegate)
                    }

                    else -> {
                        IndexedRouter(0, delegate)
                    }
                }
            )
        }
    }

    override fun onDestroy() {
        // Replaces the content with a single LoadingCell before calling showError.
        delegate.setItems(
            AppointmentMappers.singletonListOf(
                element = LoadingCell
            )
        )
        delegate.showError()
    }

    override fun onHide() {
        delegate.showError()
    }

    override fun onReset() {
        // Resetting selects the Primary item kind.
        delegate.selectItemKind(SummaryItemKind.Primary)
    }
}
