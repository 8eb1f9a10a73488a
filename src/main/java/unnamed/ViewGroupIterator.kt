/*
 * Walks a ViewGroup's children by index, rechecking childCount each time.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupIterator(private val group: ViewGroup) : MutableIterator<View> {

    private var index = 0

    override fun hasNext() = index < group.childCount

    override fun next() = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()

    /**
     * Steps the index back first, so next() returns the child that shifted into place.
     */
    override fun remove() = group.removeViewAt(--index)
}
