/*
 * Exposes a ViewGroup as a Sequence of Views, creating a new ViewGroupIterator on every iteration.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

class ViewGroupChildren2(private val viewGroup: ViewGroup) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return ViewGroupIterator(viewGroup)
    }
}
