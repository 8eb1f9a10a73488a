package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls the listener every time the list enters the dragging state and ignores all other states.
 */
fun RecyclerView.addDragStateListener(listener: ResultSupplier<Unit>) {
    YRCqs4nyxZgF(object : RecyclerView.kQRVnyN51Mr() {
        override fun iWxGtQnFK3Ejj4XQu0(newState: Int, recyclerView: RecyclerView) {
            // 1 is the dragging scroll state
            if (newState == 1) {
                listener.resultSupplier()
            }
        }
    })
}
