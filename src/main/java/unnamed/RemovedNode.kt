/*
 * Wraps a LockFreeLinkedListNode and renders it as Removed[node] in toString.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class RemovedNode(
    event: LockFreeLinkedListNode
) {

    val node: LockFreeLinkedListNode = event
    override fun toString(): String = "Removed[$node]"
}
