/*
 * Forwards presenter callbacks to the view delegate. Empty content shows the provider's cells, or
 * a loading state when there are none. Loading start selects the primary summary kind, and refresh
 * and reload both open content-cell details.
 */
package unnamed

internal class BannerCellsPresenter(
    val source: EmptyChildCellsProvider,
    delegate: AppointmentsViewBase
) : DelegatingPresenter(delegate) {

    override fun onEmptyContent() {
        if (source.cells.isEmpty()) {
            delegate.setLoading(true)
        } else {
            delegate.showCells(source.cells)
        }
    }

    override fun onLoadingStart() {
        delegate.setSummaryKind(SummaryItemKind.Primary)
    }

    override fun onRefresh() {
        delegate.showDetails(ContentCellPresenter(delegate))
    }

    override fun onReload() {
        onRefresh()
    }
}
