/*
 * Decides whether a list needs more items by comparing the adapter position of its last laid-out
 * child against a fixed threshold.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class LoadMoreDetector(val recyclerView: RecyclerView, val items: ResultSupplier<Unit>) {
    val threshold = 20
    var loadTrigger: InfiniteScrollListener? = null

    fun shouldLoadMore(): Boolean {
        val layoutManager = recyclerView.layoutManager ?: return false
        val adapter = recyclerView.adapter ?: return false
        if (adapter.itemCount == 0) return false
        // For example, position 18 gives 19 < 20, which is true; position 19 gives 20 < 20, which
        // is false.
        val lastVisibleItem = layoutManager.getChildAt(layoutManager.childCount - 1) ?: return false
        // True while the last laid-out child is still below the threshold position.
        return recyclerView.getChildAdapterPosition(lastVisibleItem) + 1 < threshold
    }
}
