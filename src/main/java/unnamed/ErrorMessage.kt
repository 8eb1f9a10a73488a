package unnamed

/**
 * The first page failed: the list shows the zero-data cell made from the error.
 */
class ErrorMessage(
    val error: Throwable,
    delegate: AbstractPatientListView
) : BaseDelegatingPresenter(delegate) {

    override fun onCleared() {
        delegate.showCells(listOf(delegate.zeroDataFactory.fromError(error)))
    }

    override fun onStart() {
        onPause()
    }

    override fun onPause() {
        delegate.showError(PagedPresenter(delegate))
    }

    override fun onResume() {
        delegate.showError(RollBackPresenter2(RollBackPresenter2.RollBackStrategy.Skip, delegate))
    }
}
