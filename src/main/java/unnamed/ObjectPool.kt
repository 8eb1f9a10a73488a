/*
 * Hands out reusable slots under a lock on the pool, creating the slot array lazily and doubling
 * it whenever activeCount reaches its size. acquire scans circularly from cursor for a slot whose
 * canResolve accepts this pool, and release decrements activeCount, resets cursor when none stay
 * active, and resumes the waiters returned by resolveAll.
 */
package unnamed

import kotlin.coroutines.resume

abstract class ObjectPool<S : ObjectSlot<*>> {

    var slots: Array<S?>? = null
    var cursor = 0
    var activeCount = 0

    abstract fun createSlots(): Array<S?>

    abstract fun createItem(): S

    @Suppress("UNCHECKED_CAST")
    fun acquire(): S = synchronized(this) {
        var slots = this.slots
        if (slots == null) {
            slots = createSlots()
            this.slots = slots
        } else if (activeCount >= slots.size) {
            // every slot is taken, double the capacity
            slots = slots.copyOf(slots.size * 2)
            this.slots = slots
        }

        // take the first free slot, starting at the cursor
        var i = cursor
        var item: S
        do {
            item = slots[i] ?: createItem().also {
                slots[i] = it
            }
            ++i
            if (i >= slots.size) {
                i = 0
            }
        } while (!(item as ObjectSlot<Any>).canResolve(this))
        // cursor points just past the chosen slot, so the next acquire starts its scan there.
        cursor = i
        ++activeCount
        item
    }

    @Suppress("UNCHECKED_CAST")
    fun release(slot: S) {
        synchronized(this) {
            --activeCount
            if (activeCount == 0) {
                cursor = 0
            }
            (slot as ObjectSlot<Any>).resolveAll(this)
        }.forEach {
            // waiters are resumed outside the lock
            it?.resume(Unit)
        }
    }
}
