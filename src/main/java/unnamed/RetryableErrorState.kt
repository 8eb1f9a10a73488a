/*
 * Presenter state after an error. Start and resume drop the last item and move on with one retry
 * fewer, stop keeps the count, pause moves to paused, and clearing appends an error message item.
 */
package unnamed

class RetryableErrorState(
    val error: Throwable,
    val retries: Int,
    delegate: AbstractPatientListView
) : BaseDelegatingPresenter(delegate) {

    override fun onStart() {
        dropNewerSteps()
        delegate.showError(StartingState(StartingState.RollBackStrategy.RetryStrategy(retries - 1), delegate))
    }

    override fun onStop() {
        dropNewerSteps()
        delegate.showError(StoppedState(retries, delegate))
    }

    /**
     * Needs a non-empty list: subList(0, lastIndex) drops the final item, e.g. 3 items keep
     * indices 0 and 1.
     */
    fun dropNewerSteps() {
        delegate.setItems(delegate.getItems().subList(0,
                delegate.getItems().lastIndex))
    }

    override fun onCleared() {
        val msg: String = delegate.errorMessageFactory.getMessage(error)
        delegate.setItems(
                delegate.getItems() + ErrorMessageItem(msg))
    }

    override fun onResume() {
        dropNewerSteps()
        delegate.showError(ResumingState(ResumingState.RollBackStrategy.RetryStrategy(retries - 1), delegate))
    }

    override fun onPause() {
        delegate.showError(PausedState(delegate))
    }

}
