/*
 * Drives an appointments view through its delegate, picking states by rollback strategy. Loading
 * clears the view, then shows Loading for RetryStrategy or Error for AbortStrategy. Empty results
 * show a chat list; otherwise the new cells are shown. Under RetryStrategy an error falls back to
 * content; otherwise an error screen is shown.
 */
package unnamed

class RollBackCellsPresenter(
    val rollBackStrategy: RollBackStrategy,
    delegate: AppointmentsViewBase
) : DelegatingPresenter(delegate) {

    override fun onEmptyContent() {
        delegate.hideProgress()
    }

    override fun showCells(cells: List<Countable>) {
        when {
            cells.isEmpty() -> delegate.showDetails(ChatListDelegate(delegate))
            else -> {
                // Keeps the current first item only when it is an AbstractStringValue, then
                // appends it after the new cells.
                val details: List<Countable> = listOfNullable(delegate.getItems().getOrNull(0) as? AbstractStringValue)

                delegate.setItems(cells + details)
                delegate.showDetails(ContentDelegate(delegate))
            }
        }
    }

    override fun onLoadingStart() {
        delegate.showEmpty()

        with(rollBackStrategy) {
            delegate.showDetails(
                LoadingStateDelegate(
                    when (this) {
                        is RollBackStrategy.RetryStrategy -> LoadingStateDelegate.ViewState.Loading
                        is RollBackStrategy.AbortStrategy -> LoadingStateDelegate.ViewState.Error
                    }, delegate
                )
            )
        }
    }

    override fun showError(error: Throwable) {
        if (rollBackStrategy is RollBackStrategy.RetryStrategy) {
            delegate.showDetails(ContentDelegate(delegate))
        } else {
            delegate.showDetails(ErrorStateDelegate(error, delegate))
        }
    }

    sealed class RollBackStrategy {
        object RetryStrategy : RollBackStrategy()
        object AbortStrategy : RollBackStrategy()
    }
}
