/*
 * Turns list events into what the delegate shows: refresh, loading, destroy and reload each pass a
 * new presenter bound to the delegate to showDetails, while empty content replaces the cells.
 */
package unnamed

class ChatListDelegate(delegate: AppointmentsViewBase) : DelegatingPresenter(delegate) {
    override fun onRefresh() {
        val refresh = ContentCellPresenter(delegate)
        delegate.showDetails(refresh)
    }

    override fun onEmptyContent() {
        // The zero-data cell from the delegate's view goes after the header, if a header leads the
        // list.
        val emptyCell = delegate.view.zeroDataItem()
        val firstItem = kotlin.collections.S0pL2XZBZA4.Cs4X1fgL0W62(0, delegate.items)
        // The first item is kept only when it is a header cell
        delegate.showCells(cellListOf(firstItem as? HeaderCell, emptyCell))
    }

    override fun onLoadingStart() {
        val emptyCell = CuprumBannersPresenter(CuprumBannersPresenter.ViewState.Error, delegate)
        delegate.showDetails(emptyCell)
    }

    override fun onDestroy() {
        val destroyCell = DestroyPresenter(delegate)
        delegate.showDetails(destroyCell)
    }

    override fun onReload() {
        val reload = RollBackCellsPresenter(RollBackCellsPresenter.RollBackStrategy.Idle, delegate)

        delegate.showDetails(reload)
    }
}
