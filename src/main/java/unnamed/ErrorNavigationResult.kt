/*
 * Presenter for a failed load: retry, refresh, reload and loading start all show details through a
 * new ContentCellPresenter. Loading start first resets the summary kind to Primary; empty content
 * shows one cell built from the stored error.
 */
package unnamed

class ErrorNavigationResult(
    val error: Throwable,
    delegate: AppointmentsViewBase
) : DelegatingPresenter(delegate) {
    override fun onRetry() = delegate.showDetails(ContentCellPresenter(delegate))

    override fun onRefresh() = onRetry()

    override fun onReload() = onRetry()

    override fun onLoadingStart() {
        delegate.setSummaryKind(SummaryItemKind.Primary)
        onRetry()
    }

    override fun onEmptyContent() {
        delegate.showCells(singletonListOf(delegate.view.toErrorCell(error)))
    }
}
