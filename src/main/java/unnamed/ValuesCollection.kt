/*
 * Exposes a MapBuilder's values as a mutable collection view. Size, emptiness, membership,
 * clearing and iteration go straight to the backing builder. Values cannot be added without keys,
 * and removals change the builder itself.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

internal class ValuesCollection<V>(
    private val backing: MapBuilder<*, V>
) : AbstractMutableCollection<V>() {
    override val size: Int
        get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun iterator(): MutableIterator<V> = MapBuilder.ValuesItr(backing)
    override fun remove(element: V): Boolean {
        backing.checkIsMutable()
        // search the value from the last slot, skipping removed entries
        var i = backing.length
        var index = -1
        // A negative presence entry marks a removed slot. For example, with length 3, presence
        // [1,-1,2] and values [a,x,a], remove(a) matches slot 2 first, so the last live match is
        // removed.
        while (--i >= 0) {
            if (backing.presenceArray[i] < 0) continue
            if (backing.valuesArray!![i] == element) {
                index = i
                break
            }
        }
        // Only one entry goes even when several hold the value; false means no live slot matched.
        if (index >= 0) {
            backing.YRCqs4nyxZgF(index)
            return true
        }
        return false
    }

    override fun contains(element: V): Boolean = backing.containsValue(element)
    override fun clear() { backing.clear() }
    /**
     * A value alone has no key to store under, so adding always throws.
     */
    override fun add(element: V): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<V>): Boolean = throw UnsupportedOperationException()
    /**
     * The builder's mutability is checked before the inherited loop starts removing through the
     * iterator.
     */
    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }
}
