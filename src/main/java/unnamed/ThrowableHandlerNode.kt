/*
 * Lock-free list node that can be called with an optional Throwable cause.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

public abstract class ThrowableHandlerNode internal constructor() : LockFreeLinkedListNode(), (Throwable?) -> Unit {
    public abstract override fun invoke(cause: Throwable?)
}
