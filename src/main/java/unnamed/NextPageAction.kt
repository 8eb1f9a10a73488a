package unnamed

/**
 * Loads page `page` below the cells already shown, with a progress cell at the end meanwhile.
 */
class NextPageAction(val page: Int, delegate: AbstractPatientListView) : BaseDelegatingPresenter(delegate) {

    override fun onCleared() {
        delegate.showCells(delegate.getItems().filterNot { it is NextPageErrorItem } + NextPageProgressItem)
        delegate.showErrorCode(page)
    }

    override fun onPageData(pageData: PagedContentData) {
        delegate.showCells(delegate.getItems() - NextPageProgressItem + pageData.cells)
        // Pages count from zero, so the last one is totalPages - 1.
        delegate.showError(if (pageData.totalPages - 1 > page) IndexedPageAction(page, delegate) else NavigationDelegate(delegate))
    }

    override fun onError(error: Throwable) {
        // The error cell replaces the progress cell; the next onCreate asks for this page again.
        delegate.showCells(delegate.getItems() - NextPageProgressItem + NextPageErrorItem(delegate.errorMessageFactory.describe(error)))
        delegate.showError(IndexedPageAction(page - 1, delegate))
    }

    override fun onStart() {
        delegate.showEmpty()
        delegate.showError(RollBackPresenter(RollBackPresenter.RollBackStrategy.RetryStrategy(page - 1), delegate))
    }

    override fun onResume() {
        delegate.showEmpty()
        delegate.showError(RollBackPresenter2(RollBackPresenter2.RollBackStrategy.Retry(page - 1), delegate))
    }

    override fun onPause() {
        delegate.showEmpty()
        delegate.showError(PagedPresenter(delegate))
    }
}
