/*
 * Drives the delegate view from load outcomes: each one first sets a summary kind, then picks a
 * state delegate for showDetails, and rollBackStrategy decides how errors are shown.
 */
package unnamed

class CuprumBannersPresenter(
    val rollBackStrategy: ViewState,
    delegate: AppointmentsViewBase
) : DelegatingPresenter(delegate) {

    override fun showCells(cells: List<Countable>) {
        delegate.setSummaryKind(
            SummaryKind.Primary
        )

        // Empty cells show the chat-list state instead of content, and the item list is left
        // unchanged.
        if (cells.isEmpty()) {
            delegate.showDetails(ChatListDelegate(delegate))
            return
        }

        // keeps the current first cell in front of the new cells
        delegate.setItems(
            HeaderCells.of(delegate.getItems().getOrNull(0) as? AbstractStringValue?) + cells
        )
        delegate.showDetails(ContentStateDelegate(delegate))
    }

    override fun showError(error: Throwable) {
        delegate.setSummaryKind(
            SummaryKind.Tertiary
        )

        // While loading, an error keeps the content state instead of showing the error state.
        if (rollBackStrategy is ViewState.Loading) {
            delegate.showDetails(ContentStateDelegate(delegate))
            return
        }

        delegate.showDetails(ErrorStateDelegate(error, delegate))
    }

    override fun onEmptyContent() {
        delegate.setSummaryKind(
            SummaryKind.Secondary
        )
        delegate.hideProgress()
    }

    sealed class ViewState {
        object Loading : ViewState()
        object Content : ViewState()
        object Error : ViewState()
    }
}
