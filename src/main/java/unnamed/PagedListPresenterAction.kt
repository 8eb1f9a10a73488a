/*
 * Handles the result of loading one page into the delegate's list: each callback adjusts the
 * items, usually by dropping the last one, then installs the next state listener. Loaded cells are
 * prepended.
 */
package unnamed

class PagedListPresenterAction(val page: Int, delegate: BaseListScreen) : PageDataListener(delegate) {

    override fun onShow() {
        removeLastItem()
        with(delegate) {
            hideLoading()
            // Requests the previous page index: page 2 gives Page(1).
            setStateListener(RollBackPageLoader(RollBackPageLoader.Request.Page(page - 1), this))
        }
    }

    override fun onHide() {
        with(delegate) {
            hideLoading()
            setStateListener(PageDataPresenter(delegate))
        }
    }

    override fun onPageLoaded(pageData: ScreenState.Content) {
        removeLastItem()

        val newData = pageData.cells

        with(delegate) {
            // Новые загруженные данные ставятся перед уже загруженными
            if (newData.isNotEmpty()) {
                setItems(newData + items)
            }

            // With totalPages 5, pages 0 to 3 keep paging and page 4 ends it.
            if (pageData.totalPages - 1 > page) {
                setStateListener(PageRollBackDelegate(page, this))
            } else {
                setStateListener(ScreenActionDelegate(this))
            }
        }
    }

    override fun onError(e: Throwable) {
        removeLastItem()
        with(delegate) {
            // Keeps the error and the failed page so the next listener can act on that page.
            setStateListener(ErrorRetryPresenter(e, page, this))
        }
    }

    /**
     * Убирает последний элемент списка.
     */
    fun removeLastItem() {
        with(delegate) {
            // Needs a non-empty list: with 3 items it keeps indices 0 and 1.
            setItems(items.subList(0, items.lastIndex))
        }
    }

    override fun onDestroy() {
        with(delegate) {
            // Drops the first NextPageProgressItem, then removes the item whose index equals page.
            setItems(items - NextPageProgressItem)
            removeItemAt(page)
        }
    }

    override fun onReset() {
        removeLastItem()
        delegate.apply {
            hideLoading()
            setStateListener(PageResetLoader(PageResetLoader.Request.Page(page - 1), this))
        }
    }

    override fun onRetry() {
        with(delegate) {
            hideLoading()
            setStateListener(PagedDataObserver(delegate))
        }
    }
}
