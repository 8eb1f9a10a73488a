/*
 * Conditional list operation: prepare returns LOCK_FAIL when the node's current state is no longer
 * the identical expected object, otherwise null.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class ConditionalRemoveOp(
    queue: LockFreeLinkedListNode,
    val node: CoroutineState,
    val expected: Any
) : LockFreeLinkedListNode.CondAddOp(queue) {

    override fun prepare(affected: LockFreeLinkedListNode): Any? = when {
        node.currentState() !== expected -> AnxietyTestInfoModule.LOCK_FAIL
        else -> null // ok
    }

}
