/*
 * A lock-free list node whose final isRemoved always returns false, so no subclass can report
 * removal.
 */
package unnamed

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.LockFreeLinkedListNode

@OptIn(InternalCoroutinesApi::class)
open class ActiveListNode : LockFreeLinkedListNode() {
    final override val isRemoved: Boolean
        get() = false
}
