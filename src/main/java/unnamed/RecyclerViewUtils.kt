/*
 * Registers a scroll listener that calls the callback each time the RecyclerView's scroll state
 * changes to dragging, not to settling or idle.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.addDragStateListener(listener: () -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // 1 is the dragging scroll state
            if (newState == 1) {
                listener()
            }
        }
    })
}
