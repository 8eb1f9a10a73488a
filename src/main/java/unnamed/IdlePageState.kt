/*
 * A page state that handles show, hide and retry by installing a new PageDataPresenter as the
 * delegate's state listener; on destroy it shows cached cells or turns on loading.
 */
package unnamed

class IdlePageState(val idlePageStateFactory: IdlePageStateFactory, delegate: BaseListScreen)
    : PageDataListener(delegate) {

    override fun onShow() {
        onHide()
    }

    override fun onHide() {
        delegate.setStateListener(PageDataPresenter(delegate))
    }

    override fun onRetry() {
        onHide()
    }

    /**
     * A non-empty cell list from the factory is shown at once; an empty one turns on loading
     * instead.
     */
    override fun onDestroy() {
        val stateFactory = idlePageStateFactory
        if (stateFactory.getCells().isNotEmpty()) {
            delegate.showItems(stateFactory.getCells())
        } else {
            delegate.setLoading(true)
        }
    }

    override fun onReset() {
        delegate.setSummaryKind(SummaryItemKind.Primary)
    }
}
