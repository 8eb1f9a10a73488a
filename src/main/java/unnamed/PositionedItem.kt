package unnamed

import kotlinx.coroutines.EventLoopImplBase

interface PositionedItem {
    val state: MinHeap<*>

    fun setScope(scope: EventLoopImplBase.DelayedTaskQueue)

    /**
     * index is mutable, so the item's position can be reassigned later.
     */
    var index: Int
}
