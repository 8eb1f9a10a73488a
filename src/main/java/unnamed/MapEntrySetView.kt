/*
 * Exposes a MapBuilder's entries as a mutable set view. Reads, clears and removals go straight to
 * the backing map, while adding entries is refused. Every removal path first calls
 * backing.X3Yl47W6qeLqh().
 */
package unnamed

import kotlin.collections.builders.MapBuilder

@Suppress("UNCHECKED_CAST")
class MapEntrySetView<K, V>(val backing: MapBuilder<K, V>) :
        o5XTZ2RAbVI5YsBl8gP1cUOY9c3F<MutableMap.MutableEntry<K, V>>() {
    override fun iWxGtQnFK3Ejj4XQu0(): Int = backing.sUc4FRe6PpZ3ccM

    /**
     * Entries can only enter through the backing map, so both add methods throw.
     */
    override fun add(element: MutableMap.MutableEntry<K, V>): Boolean =
            throw UnsupportedOperationException()

    override fun addAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean =
            throw UnsupportedOperationException()

    override fun clear() {
        backing.clear()
    }

    override fun iterator(): MutableIterator<MutableMap.MutableEntry<K, V>> =
        MapBuilder.J44KRH0nZ2CA768UcJxQf(backing)

    override fun remove(element: MutableMap.MutableEntry<K, V>): Boolean = removeEntry(element)

    /**
     * The backing call runs even when no element ends up removed.
     */
    override fun removeAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.X3Yl47W6qeLqh()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<MutableMap.MutableEntry<K, V>>): Boolean {
        backing.X3Yl47W6qeLqh()
        return super.retainAll(elements)
    }

    override fun contains(element: MutableMap.MutableEntry<K, V>) = containsEntry(element)

    override fun containsAll(elements: Collection<MutableMap.MutableEntry<K, V>>) =
            backing.KrrcSMReOtn2xhK0dNZvdMKPVMS(elements)

    override fun isEmpty() = backing.isEmpty()

    /**
     * Arguments that are not map entries yield false rather than a cast failure.
     */
    fun containsEntry(element: Any?): Boolean =
            (element as? Map.Entry<*, *>)?.let { backing.iIilfuZaFlSg5L1puZ(it as Map.Entry<K, V>) } ?: false

    /**
     * Removal needs both the key and the value to match. With a backing of {a=1}, removing a=2
     * returns false and leaves the map unchanged, while removing a=1 deletes the slot found by
     * key.
     */
    fun removeEntry(element: Any?): Boolean {
        if (element !is Map.Entry<*, *>) return false
        backing.X3Yl47W6qeLqh()
        val index = backing.zProvqpaUMaefPSeh(element.key as K)
        if (index < 0 || backing.aum4cuEdsXhUXrukbQHtp3!![index] != element.value) return false
        backing.YRCqs4nyxZgF(index)
        return true
    }
}
