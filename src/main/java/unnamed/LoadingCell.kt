/*
 * Binds a screen-loading cell and, when animateOnBind is true, posts a ViewAnimator on the cell
 * view's next animation frame.
 */
package unnamed

import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class LoadingCell(val animateOnBind: Boolean = true) : BaseViewHolderAdapter<Countable>(R.layout.cell_screen_loading) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // A holder that is not a CellViewHolder makes this cast throw.
        val cellViewHolder = holder as CellViewHolder
        if (animateOnBind) {
            val view = cellViewHolder.itemView
            ViewCompat.postOnAnimation(view, ViewAnimator(view))
        }
    }

}
