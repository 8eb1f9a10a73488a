/*
 * On each scroll event, reads the detector's items currentValue() whenever shouldLoadMore()
 * returns true.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class InfiniteScrollListener(val pagingController: LoadMoreDetector) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (pagingController.shouldLoadMore()) pagingController.items.currentValue()
    }
}
