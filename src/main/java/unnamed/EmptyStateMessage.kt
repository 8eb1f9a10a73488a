/*
 * Presenter that answers lifecycle calls by giving the delegate view a new presenter:
 * rollback-ignore on start, rollback-reset on resume, paged on pause. On clearing, it shows a
 * single empty-state cell.
 */
package unnamed

class EmptyStateMessage(delegate: AbstractPatientListView) : BaseDelegatingPresenter(delegate) {

    override fun onStart() {
        delegate.showError(RollBackPresenter(RollBackPresenter.RollBackStrategy.IgnoreStrategy, delegate))
    }

    override fun onCleared() {
        delegate.showCells(
            listOf(
                delegate.zeroDataFactory.getEmptyState()
            )
        )
    }

    override fun onResume() {
        delegate.showError(RollBackPresenter2(RollBackPresenter2.RollBackStrategy.Reset, delegate))
    }

    override fun onPause() {
        delegate.showError(PagedPresenter(delegate))
    }
}
