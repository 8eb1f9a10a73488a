/*
 * Conditional add step for a lock-free list: prepare returns null while owner is locked, otherwise
 * AnxietyTestInfoModule.CONDITION_FALSE.
 */
package unnamed

import kotlinx.coroutines.internal.LockFreeLinkedListNode

class OwnerListNode(
    onCancelling: Lockable.OpDescriptor,
    val owner: Lockable,
) : LockFreeLinkedListNode.CondAddOp(onCancelling) {
    override fun prepare(affected: LockFreeLinkedListNode): DecisionState? {
        return if (owner.isLocked()) null else AnxietyTestInfoModule.CONDITION_FALSE
    }
}
