/*
 * Turns paging results, errors and lifecycle events into calls on a patient list view, handing
 * each outcome to showError as an object built around the same delegate. The configured rollback
 * strategy decides how errors are reported and which strategy object the view receives on resume.
 */
package unnamed

class RollBackPresenter(
    val rollBackStrategy: RollBackStrategy,
    delegate: AbstractPatientListView
) : BaseDelegatingPresenter(delegate) {

    override fun onPageData(pageData: PagedContentData) {
        val content = pageData.cells
        if (content.isEmpty()) {
            // Empty cells show only the empty-state message and no cells.
            delegate.showError(EmptyStateMessage(delegate))
        } else {
            delegate.showCells(content)
            // One total page yields NavigationDelegate; two or more yield IndexedPageAction at
            // index 0.
            delegate.showError(
                if (pageData.totalPages == 1)
                    NavigationDelegate(delegate)
                else
                    IndexedPageAction(0, delegate)
            )
        }
    }

    override fun onError(error: Throwable) {
        when (rollBackStrategy) {
            is RollBackStrategy.RetryStrategy -> {
                // Retry reports its attempt count, e.g. attempts 3 gives IndexedPageAction(3,
                // delegate); abort and ignore show the raw error.
                delegate.showError(IndexedPageAction(rollBackStrategy.attempts, delegate))
            }
            else -> {
                delegate.showError(ErrorMessage(error, delegate))
            }
        }
    }

    override fun onCleared() {
        delegate.showErrorCode(0)
    }

    override fun onResume() {
        delegate.showEmpty()
        // Maps each strategy one to one: retry keeps its count, abort becomes Skip, ignore becomes
        // Reset.
        val strategy = when (rollBackStrategy) {
            is RollBackStrategy.RetryStrategy -> RollBackPresenter2.RollBackStrategy.Retry(rollBackStrategy.attempts)
            is RollBackStrategy.AbortStrategy -> RollBackPresenter2.RollBackStrategy.Skip
            is RollBackStrategy.IgnoreStrategy -> RollBackPresenter2.RollBackStrategy.Reset
        }
        delegate.showError(RollBackPresenter2(strategy, delegate))
    }

    override fun onPause() {
        delegate.showEmpty()
        // Pausing clears the view back to empty and hands over a fresh PagedPresenter.
        delegate.showError(PagedPresenter(delegate))
    }

    sealed class RollBackStrategy {
        class RetryStrategy(val attempts: Int) : RollBackStrategy()
        object AbortStrategy : RollBackStrategy()
        object IgnoreStrategy : RollBackStrategy()
    }
}
