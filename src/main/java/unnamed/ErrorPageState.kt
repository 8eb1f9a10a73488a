/*
 * Page state for a failed load that keeps its error. Showing, hiding, retrying and refreshing all
 * swap in a new PageDataPresenter as the screen's listener; reset first sets summaryKind to
 * Primary, and destroy shows the zero-data item built from the error.
 */
package unnamed

class ErrorPageState(
        val error: Throwable,
        delegate: BaseListScreen
) : PageDataListener(delegate) {
    override fun onShow() {
        onRefresh()
    }

    override fun onHide() {
        onRefresh()
    }

    override fun onRefresh() {
        delegate.stateListener = PageDataPresenter(delegate)
    }

    override fun onDestroy() {
        val type = delegate.zeroDataFactory.create(error)
        delegate.setItems(singletonListOf(type))
    }

    override fun onReset() {
        delegate.summaryKind = SummaryItemKind.Primary
        onRefresh()
    }

    override fun onRetry() {
        onRefresh()
    }
}
