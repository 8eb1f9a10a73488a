/*
 * Calls the given callback on every scroll event in which the last laid-out child is bound to the
 * adapter's final position.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

class LastItemScrollListener(val onLastItemReached: () -> Unit) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Returns quietly while no layout manager, adapter or visible child is present.
        val layoutManager = recyclerView.layoutManager ?: return
        val adapter = recyclerView.adapter ?: return
        val lastChild = layoutManager.getChildAt(
            layoutManager.childCount - 1
        ) ?: return
        // Fires once the last laid-out child shows the adapter's last item
        val lastPosition = recyclerView.getChildAdapterPosition(lastChild) + 1
        if (adapter.itemCount == lastPosition) {
            onLastItemReached()
        }
    }
}
