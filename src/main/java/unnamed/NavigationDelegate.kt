/*
 * On each lifecycle callback, passes the delegate view a new presenter through showError: an abort
 * rollback on start, a skip rollback on resume and a paged presenter on pause.
 */
package unnamed

class NavigationDelegate(delegate: AbstractPatientListView) :
    BaseDelegatingPresenter(delegate) {

    override fun onStart() {
        delegate.showError(RollBackPresenter(RollBackPresenter.RollBackStrategy.AbortStrategy, delegate))
    }

    override fun onResume() {
        delegate.showError(RollBackPresenter2(RollBackPresenter2.RollBackStrategy.Skip, delegate))
    }

    override fun onPause() {
        delegate.showError(PagedPresenter(delegate))
    }
}
