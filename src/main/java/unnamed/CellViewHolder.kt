package unnamed

import android.util.SparseArray
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer

/**
 * Holder of one cell's view; looked-up child views are cached by id.
 */
class CellViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    private val cachedViews = SparseArray<View>()

    fun findCachedViewById(id: Int): View? =
        cachedViews[id] ?: containerView.findViewById<View>(id)?.also { cachedViews.put(id, it) }
}
