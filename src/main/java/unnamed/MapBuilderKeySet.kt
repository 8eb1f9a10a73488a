/*
 * Presents the keys of a MapBuilder as a mutable set view: size, lookup, clearing, iteration and
 * removal go straight to the backing map, while adding keys always throws
 * UnsupportedOperationException.
 */
package unnamed

import kotlin.collections.builders.MapBuilder

/**
 * Mutable key set view backed by a [MapBuilder].
 */
internal class MapBuilderKeySet<E>(
    val backing: MapBuilder<E, *>
) : AbstractMutableSet<E>() {

    override val size: Int get() = backing.size

    override fun isEmpty(): Boolean = backing.isEmpty()

    override fun contains(element: E): Boolean = backing.containsKey(element)

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<E> = backing.keysIterator()

    override fun add(element: E): Boolean = throw UnsupportedOperationException()
    override fun addAll(elements: Collection<E>): Boolean = throw UnsupportedOperationException()

    /**
     * The mutability check runs before the lookup, so it applies even when the element is absent;
     * a missing key returns false and leaves the map unchanged.
     */
    override fun remove(element: E): Boolean {
        backing.checkIsMutable()
        val index = backing.findKeyIndex(element)
        if (index < 0) return false
        backing.removeKeyAt(index)
        return true
    }

    override fun removeAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<E>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }
}
