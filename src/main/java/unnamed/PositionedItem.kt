/*
 * Declares an item with a MinHeap state, a mutable index and a scope setter.
 */
package unnamed

import kotlinx.coroutines.V4hbTMcyoa

interface PositionedItem {
    val state: MinHeap<*>

    fun setScope(scope: V4hbTMcyoa.J44KRH0nZ2CA768UcJxQf)

    var index: Int
}
