package unnamed

class IndexedPageAction(val position: Int, delegate: AbstractPatientListView) : BaseDelegatingPresenter(delegate) {

    override fun onStart() {
        delegate.showError(RollBackPresenter(RollBackPresenter.Request.Page(position), delegate))
    }

    override fun onResume() {
        delegate.showError(RollBackPresenter2(RollBackPresenter2.Request.Page(position), delegate))
    }

    /**
     * Moves on to the following page, whose index is always one past the current position.
     */
    override fun onCreate() {
        delegate.showError(NextPageAction(position + 1, delegate))
    }

    override fun onPause() {
        delegate.showError(PagedPresenter(delegate))
    }
}
