package unnamed

import java.util.AbstractList

// Size and removal are delegated to the subclass
abstract class AbstractIndexedList<E> : AbstractList<E>(), MutableList<E> {
    /**
     * Recomputed from count() on every access.
     */
    override val size: Int
        get() = count()
    abstract override fun removeAt(index: Int): E
    abstract fun count(): Int
    abstract fun getItem(i: Int): E
}
