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

        // A matching cell count counts as unchanged: the visible items are kept, even if the
        // loaded cells differ.
        if (pageData.cells.size == visibleItems.size) {
            delegate.setItems(visibleItems)
            delegate.setStateListener(UnchangedPageState(delegate))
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
        // Leaves a lone loading cell in the list before the error is shown.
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
        delegate.selectItemKind(SummaryItemKind.Primary)
    }
}
