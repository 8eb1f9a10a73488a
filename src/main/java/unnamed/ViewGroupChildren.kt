/*
 * A lazy sequence in which each iterator() call creates a fresh iterator that reads getChildAt by
 * rising index until it gets null.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

// Iterates over the direct children of a ViewGroup.
class ViewGroupChildren(private val group: ViewGroup) : Sequence<View> {

    override fun iterator(): Iterator<View> {
        return ViewGroupIterator(group)
    }
    private class ViewGroupIterator(private val group: ViewGroup) : Iterator<View> {

        private var exhausted = false
        private var current: View? = null
        private var index = 0

        override fun hasNext(): Boolean {
            // This reads at most one child ahead, so repeated hasNext calls do not skip children.
            // With two children, indices 0 and 1 are returned, index 2 gives null and sets
            // exhausted, and no further lookups happen.
            if (current == null && !exhausted) {
                current = group.getChildAt(index).also {
                    index++
                    if (it == null) exhausted = true
                }
            }
            return current != null
        }

        override fun next(): View {
            if (!hasNext()) throw NoSuchElementException()
            val curr = current
            // Clearing current lets the next hasNext call fetch the following index.
            current = null
            return curr!!
        }

    }
}
