package unnamed

/** Handles the error state of [AppointmentsViewBase]. */
private class ErrorStateDelegate(
    /** Error shown in the list. */
    private val error: Throwable,
    delegate: AppointmentsViewBase
) :
    DelegatingPresenter(delegate) {

    override fun onEmptyContent() {
        // Keeps the first cell, if any, and adds the error cell after it.
        delegate.showDetails(
            listOfNotNull(
                delegate.currentItems().getOrNull(0),
                delegate.view.showError(error)
            )
        )
    }

    /**
     * Starting a load replaces the error with the content loading state.
     */
    override fun onLoadingStart() {
        delegate.setState(ContentLoadingPresenter(ContentLoadingPresenter.ViewState.Content, delegate))
    }

    override fun onReload() {
        onRetry()
    }

    /**
     * Reload and destroy both go through onRetry, so all three end in RetryPresenter.
     */
    override fun onDestroy() {
        onRetry()
    }

    override fun onRefresh() {
        delegate.setState(ContentCellPresenter(delegate))
    }

    override fun onRetry() {
        delegate.setState(RetryPresenter(delegate))
    }
}
