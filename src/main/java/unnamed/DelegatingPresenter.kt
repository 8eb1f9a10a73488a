package unnamed

/** Base presenter that holds a view delegate; every callback does nothing unless overridden. */

internal abstract class DelegatingPresenter(val delegate: AppointmentsViewBase) {

    /**
     * Every callback returns Unit, so overrides act only through the delegate.
     */
    open fun onEmptyContent() {}

    open fun onLoadingStart() {}

    open fun showError(error: Throwable) {}

    open fun showCells(contentCells: List<CellItem>) {}

    open fun onDestroy() {}

    open fun onReload() {}

    open fun onRetry() {}

    open fun onRefresh() {}
}
