/*
 * Each lifecycle callback hands the delegate a new object through showError, and three of them are
 * built from the stored position.
 */
package unnamed

class IndexedPageAction(val position: Int, delegate: AbstractPatientListView) : BaseDelegatingPresenter(delegate) {

    override fun onStart() {
        delegate.showError(RollBackPresenter(RollBackPresenter.RollBackStrategy.RetryStrategy(position), delegate))
    }

    override fun onResume() {
        delegate.showError(RollBackPresenter2(RollBackPresenter2.RollBackStrategy.Retry(position), delegate))
    }

    override fun onCreate() {
        // Passes the following position, so 3 becomes 4.
        delegate.showError(NextPageAction(position + 1, delegate))
    }

    override fun onPause() {
        delegate.showError(PagedPresenter(delegate))
    }
}
